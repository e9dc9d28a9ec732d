/*
 * Integer arrays of styleable attribute identifiers. Three point at arrays from the generated R
 * class and the rest are literal values written inline. Each field is a final reference to a
 * mutable array that every caller shares.
 */
package app.ui.styles;

import vpn.master.app.R;

/**
 * Styleable attribute arrays.
 */
public final class StyleableIds {

    public static final int[] InputViewAttrs = R.styleable.InputView;

    public static final int[] SelectionItemAttrs = R.styleable.SelectionItemView;

    public static final int[] SnackBarAttrs = R.styleable.SnackBarView;
    
    public static final int[] buttonAttrs = {
        2130968632,
        2130968633,
        2130968634
    };
    
    public static final int[] textAttrs = {
        2130969304,
        2130969305
    };
    
    public static final int[] iconAttrs = {
        2130968862
    };
    
    public static final int[] ratingAttrs = {
        16843296,
        2130969100,
        2130969101,
        2130969102,
        2130969461
    };
    
    public static final int[] cardAttrs = {
        2130969434,
        2130969435,
        2130969436,
        2130969437,
        2130969438
    };
    
    public static final int[] sliderAttrs = {
        2130969401,
        2130969402
    };
}
