/*
 * Exercises the account flows end to end against the app's Firebase auth: sign-up and sign-in with
 * their error messages, the reset and policy links, the password change, and the profile's display
 * and deletion. Each test starts from the reset in AppTest, so nobody is signed in at first.
 * signedUp creates a fresh account for the random email and waits until the sign-up screen
 * finishes. Screens are driven by typing into InputViews and clicking, then polled with waitUntil
 * because the auth replies arrive off the main thread.
 */
package vpn.master.app

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.auth.ui.ForgotPasswordFragment
import app.auth.ui.HomeActivity
import app.rx.firebase.getBoolean
import app.rx.firebase.putBoolean
import app.ui.profile.EditProfileFragment
import app.vpn.masters.common.base.SubActivity
import app.vpn.masters.common.widget.InputView
import app.vpn.masters.domain.model.User
import app.vpn.masters.presentation.ads.AdsFragment
import app.vpn.masters.presentation.main.MainActivity
import app.vpn.masters.presentation.password.ChangePasswordFragment
import app.vpn.masters.presentation.policy.PrivatePolicyFragment
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.UUID

class AccountTest : AppTest() {
    /**
     * JUnit makes a new instance for each test, so every test signs up with an address no earlier
     * test used.
     */
    private val email = "user-${UUID.randomUUID()}@example.com"

    private fun home(intent: Intent? = null): HomeActivity = launch(HomeActivity::class.java, intent)

    /**
     * Both inputs are filled before the click so the button sees the values; button is a view id
     * such as signInButton or signUpButton.
     */
    private fun HomeActivity.submit(button: Int, email: String, password: String) {
        findViewById<InputView>(R.id.emailInput).type(email)
        findViewById<InputView>(R.id.passwordInput).type(password)
        findViewById<View>(button).performClick()
    }

    /**
     * If the snackBar or its messageText view is missing, this throws instead of returning false,
     * and that ends a waitUntil at once.
     */
    private fun HomeActivity.message() = findViewById<View>(R.id.snackBar).findViewById<TextView>(R.id.messageText).text.toString()

    /**
     * Returns the HomeActivity at once without waiting; callers wait on isFinishing to know the
     * account exists.
     */
    private fun signUp(password: String = "secret1") = home().apply { submit(R.id.signUpButton, email, password) }

    /**
     * The sign-up screen finishing is taken as success here; signUpThenSignInKeepsTheUser is the
     * test that also checks RESULT_OK.
     */
    private fun signedUp() {
        val screen = signUp()
        waitUntil { screen.isFinishing }
    }

    /**
     * Starts the fragment host through SubActivity.start and then launches the intent it queued;
     * launchStarted fails if the last started intent was not for SubActivity.
     */
    private fun sub(fragment: Class<*>, extras: Bundle? = null): SubActivity {
        SubActivity.start(app, fragment, extras, null)
        return launchStarted(SubActivity::class.java)
    }

    @Test
    fun signUpThenSignInKeepsTheUser() {
        val signUp = signUp()
        waitUntil { signUp.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).resultCode)
        // Signing out drops the session, so the sign-in below has to reach the stored account
        // again, and the draft user must then carry the email.
        FirebaseAuth.getInstance().signOut()
        val signIn = home()
        signIn.submit(R.id.signInButton, email, "secret1")
        waitUntil { signIn.isFinishing }
        assertEquals(email, User.getDraft()?.email)
    }

    @Test
    fun wrongPasswordUnknownUserAndUsedEmailAreShown() {
        signedUp()
        val screen = home()
        screen.submit(R.id.signInButton, email, "wrong-password")
        // The same screen is reused for all three submits, and each waitUntil polls for up to 20
        // seconds until the snackbar shows the expected reply.
        waitUntil { screen.message() == "The password is invalid." }
        screen.submit(R.id.signInButton, "nobody@example.com", "secret1")
        waitUntil { screen.message().startsWith("There is no user record") }
        screen.submit(R.id.signUpButton, email, "secret1")
        waitUntil { screen.message().startsWith("The email address is already in use") }
        // None of the three rejections finishes the screen.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun theSignInScreenShowsItsLinksToTheResetAndThePolicy() {
        val screen = home()
        for ((button, fragment) in listOf(
            R.id.forgotPasswordButton to ForgotPasswordFragment::class.java,
            R.id.policyButton to PrivatePolicyFragment::class.java
        )) {
            val link = screen.findViewById<Button>(button)
            // On the light window only a dark text can be read.
            assertTrue(Color.luminance(link.currentTextColor) < 0.5f)
            link.performClick()
            // single() also requires the SubActivity to host exactly one fragment.
            assertTrue(fragment.isInstance(launchStarted(SubActivity::class.java).supportFragmentManager.fragments.single()))
        }
    }

    @Test
    fun forgotPasswordFlagsAnInvalidEmailAndSendsTheReset() {
        signedUp()
        val screen = sub(ForgotPasswordFragment::class.java)
        val input = screen.findViewById<InputView>(R.id.emailInput)
        input.type("not an email")
        screen.findViewById<View>(R.id.submit).performClick()
        // The bad address is rejected before any wait: the input is flagged and the message is
        // shown right after the click.
        assertTrue(input.error)
        assertEquals("Please enter a valid e-mail", screen.findViewById<TextView>(R.id.messageText).text)
        input.type(email)
        screen.findViewById<View>(R.id.submit).performClick()
        val fragment = screen.supportFragmentManager.fragments.single()
        // The appearance of the info child fragment marks the reset as handled. resetRequests is
        // filtered so requests for other addresses do not count, and exactly one must be for this
        // email.
        waitUntil { fragment.childFragmentManager.findFragmentByTag("info") != null }
        assertEquals(listOf(email), FirebaseAuth.getInstance().resetRequests.filter { it == email })
    }

    @Test
    fun changePasswordNeedsBothFieldsAndAMatch() {
        signedUp()
        val screen = sub(ChangePasswordFragment::class.java)
        val password = screen.findViewById<InputView>(R.id.inputPassword)
        val confirm = screen.findViewById<InputView>(R.id.inputConfirmPassword)
        val submit = screen.findViewById<View>(R.id.buttonSubmit)
        password.type("newpass1")
        // The submit button is activated only once both fields hold text, even when the values
        // differ, as newpass1 and newpass2 show.
        assertFalse(submit.isActivated)
        confirm.type("newpass2")
        assertTrue(submit.isActivated)
        submit.performClick()
        // On a mismatch the first input is flagged and the message is shown with no wait.
        assertTrue(password.error)
        assertEquals("The passwords do not match", screen.findViewById<TextView>(R.id.messageText).text)
        password.type("short")
        confirm.type("short")
        submit.performClick()
        // The rejection leaves no trace to wait for, so the answer is given time to come.
        repeat(20) { idle(); Thread.sleep(10) }
        // No started activity shows the short password did not lead on to the sign-in screen.
        assertNull(shadowOf(app).peekNextStartedActivity())
        password.type("newpass1")
        confirm.type("newpass1")
        submit.performClick()
        // A successful change starts HomeActivity from the app with FROM_CHANGE_PASSWORD set and
        // FLAG_ACTIVITY_CLEAR_TASK; peek leaves the intent queued for launchStarted below.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).peekNextStartedActivity()
        assertTrue(intent.getBooleanExtra("FROM_CHANGE_PASSWORD", false))
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val signIn = launchStarted(HomeActivity::class.java)
        signIn.submit(R.id.signInButton, email, "newpass1")
        waitUntil { signIn.isFinishing }
        // Signing in with the new password works, and the app then starts MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    /**
     * Asks MainActivity to start with consent given, launches it, and takes the
     * EditProfileFragment from the AdsFragment's children; each single() fails unless there is
     * exactly one.
     */
    private fun profile(): EditProfileFragment {
        MainActivity.launchWithConsent(app, true)
        val main = launchStarted(MainActivity::class.java)
        return (main.supportFragmentManager.fragments.single() as AdsFragment).childFragmentManager.fragments
            .filterIsInstance<EditProfileFragment>().single()
    }

    @Test
    fun theProfileShowsTheUserAndDeletesTheAccount() {
        signedUp()
        val profile = profile()
        assertEquals(email, profile.requireView().findViewById<TextView>(R.id.emailText).text)
        assertEquals("Free plan", profile.requireView().findViewById<TextView>(R.id.planText).text)
        // The premium flag is stored before showUser, so the plan line uses the stored flag and
        // the product. purchaseTime 0 puts the end one calendar month after the epoch, formatted
        // with the fragment's own formatDate so the expected text does not restate the format.
        putBoolean(this, "KEY_PREMIUM", true)
        profile.showUser(User(email, null).apply { productId = "all__month_id"; purchaseTime = 0L })
        val end = Calendar.getInstance().apply { timeInMillis = 0L; add(Calendar.MONTH, 1) }
        assertEquals("Gold monthly, until ${profile.formatDate(end)}", profile.requireView().findViewById<TextView>(R.id.planText).text)
        profile.requireView().findViewById<View>(R.id.deleteButton).performClick()
        // The sign-out and the restart of MainActivity are awaited because they come later. The
        // premium flag and the draft user are checked only after both.
        waitUntil { FirebaseAuth.getInstance().currentUser == null }
        waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        assertFalse(getBoolean(this, "KEY_PREMIUM"))
        assertNull(User.getDraft())
    }

    @Test
    fun theProfileOpensSignInAndShowsTheSignedInUser() {
        val profile = profile()
        profile.requireView().findViewById<View>(R.id.editButton).performClick()
        // The edit button starts HomeActivity for a result; nextStartedActivityForResult keeps the
        // request so a result can be fed back with receiveResult.
        val intent = shadowOf(profile.requireActivity()).nextStartedActivityForResult
        assertEquals(HomeActivity::class.java.name, intent.intent.component?.className)
        // signedUp creates the account on a separate HomeActivity, and the RESULT_OK fed back
        // afterwards must make the profile show that user, which is awaited.
        signedUp()
        shadowOf(profile.requireActivity()).receiveResult(intent.intent, Activity.RESULT_OK, null)
        waitUntil { profile.requireView().findViewById<TextView>(R.id.emailText).text == email }
    }

    @Test
    fun thePolicyScreenShowsThePolicy() {
        val screen = sub(PrivatePolicyFragment::class.java)
        // The policy text is looked up through the decor view of the SubActivity's window.
        assertNotNull(screen.findViewById<View>(android.R.id.content))
        assertTrue(screen.window.decorView.findViewById<TextView>(R.id.policyText).text.startsWith("We keep your e-mail"))
    }
}
