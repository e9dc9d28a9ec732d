/*
 * Constants that alias resource ids from R.id under one class, so widgets and screens look views
 * up through ViewIds. Each field holds exactly the R.id value of the same name. Renaming or
 * removing a view id in a layout means updating the matching line here, since a missing R.id name
 * fails the build.
 */
package app.ui.styles;

import vpn.master.app.R;

/**
 * Ids of the views the widgets and screens look up.
 */
public final class ViewIds {
    public static final int emailInput = R.id.emailInput;
    public static final int submit = R.id.submit;
    public static final int snackBar = R.id.snackBar;
    public static final int inputPassword = R.id.inputPassword;
    public static final int inputConfirmPassword = R.id.inputConfirmPassword;
    public static final int buttonSubmit = R.id.buttonSubmit;
    public static final int editText = R.id.editText;
    public static final int iconButton = R.id.iconButton;
    public static final int labelText = R.id.labelText;
    public static final int flagImage = R.id.flagImage;
    public static final int titleText = R.id.titleText;
    public static final int descriptionText = R.id.descriptionText;
    public static final int priceText = R.id.priceText;
    public static final int checkBox = R.id.checkBox;
    public static final int messageText = R.id.messageText;
    public static final int iconImage = R.id.iconImage;
    public static final int logoView = R.id.logoView;
    public static final int recyclerView = R.id.recyclerView;
    public static final int progressBar = R.id.progressBar;
}
