/*
 * Keeps a fixed list of two subscription ID strings in subscriptionIds.
 */
package app.rx.firebase

object SubscriptionIds {
    val subscriptionIds: List<String> = arrayListOf("all__month_id", "all__yearly_id")


}
