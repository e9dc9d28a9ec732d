/*
 * Holds integer attribute arrays and named positions into them, so a caller reads
 * ATTR_ARRAY_n[ATTR_ARRAY_n_INDEX_k] instead of a bare offset. There are no methods and nothing
 * changes at run time. The thirty-two arrays are built once when the class initializes. The index
 * constants are compile-time constants that Java copies into each class that reads them, so a
 * changed index reaches those classes only when they are recompiled. An index only has meaning
 * against its own array, because the same value can sit at different positions in different
 * arrays; the declarations mix arrays together, and not every array slot has a named index.
 */
package app.ui.attr;

/**
 * 属性数组及其下标常量：ATTR_ARRAY_n_INDEX_k 为属性 ATTR_ARRAY_n[k] 在该数组中的下标
 */
public final class AttrIds {

    /**
     * Every index constant's value equals the k in its name and must stay below the length of
     * ATTR_ARRAY_n. The arrays are read by position, so inserting, removing or reordering an entry
     * in an array initializer makes each later index of that array point at a different value,
     * with no compile error. An index at or past the array's length would throw
     * ArrayIndexOutOfBoundsException, but only when it is used.
     */
    public static final int ATTR_ARRAY_3_INDEX_8 = 8;
    public static final int ATTR_ARRAY_26_INDEX_2 = 2;
    public static final int ATTR_ARRAY_29_INDEX_7 = 7;
    /**
     * ATTR_ARRAY_31 has 65 entries, so its indices run from 0 to 64. Tracing the initializer,
     * ATTR_ARRAY_31[ATTR_ARRAY_31_INDEX_43] reads 2130969040, the seventh value on the sixth row
     * of that array, because the first row holds positions 0 to 4 and each later full row holds
     * eight.
     */
    public static final int ATTR_ARRAY_31_INDEX_43 = 43;
    public static final int ATTR_ARRAY_3_INDEX_9 = 9;
    public static final int ATTR_ARRAY_5_INDEX_0 = 0;
    public static final int ATTR_ARRAY_15_INDEX_0 = 0;
    public static final int ATTR_ARRAY_26_INDEX_3 = 3;
    public static final int ATTR_ARRAY_29_INDEX_8 = 8;
    public static final int ATTR_ARRAY_31_INDEX_44 = 44;
    public static final int ATTR_ARRAY_3_INDEX_10 = 10;
    public static final int ATTR_ARRAY_5_INDEX_1 = 1;
    public static final int ATTR_ARRAY_15_INDEX_1 = 1;
    public static final int ATTR_ARRAY_26_INDEX_4 = 4;
    public static final int ATTR_ARRAY_29_INDEX_9 = 9;
    public static final int ATTR_ARRAY_31_INDEX_45 = 45;
    public static final int ATTR_ARRAY_3_INDEX_11 = 11;
    public static final int ATTR_ARRAY_5_INDEX_2 = 2;
    public static final int ATTR_ARRAY_15_INDEX_2 = 2;
    public static final int ATTR_ARRAY_26_INDEX_5 = 5;
    public static final int ATTR_ARRAY_29_INDEX_10 = 10;
    public static final int ATTR_ARRAY_31_INDEX_46 = 46;
    public static final int ATTR_ARRAY_3_INDEX_12 = 12;
    public static final int ATTR_ARRAY_5_INDEX_3 = 3;
    public static final int ATTR_ARRAY_26_INDEX_6 = 6;
    /**
     * ATTR_ARRAY_29 has 16 entries but named indices only for 0 to 10, 12 and 14, which is 13 of
     * them. Its slots 11, 13 and 15 hold 16844165, 2130969017 and 2130969569, and no constant here
     * reaches them.
     */
    public static final int ATTR_ARRAY_29_INDEX_12 = 12;
    public static final int ATTR_ARRAY_31_INDEX_47 = 47;
    public static final int ATTR_ARRAY_3_INDEX_13 = 13;
    public static final int ATTR_ARRAY_5_INDEX_4 = 4;
    /**
     * ATTR_ARRAY_16 has ten entries but named indices only for 1 to 4 and 6 to 9. Slot 0
     * (16843277) and slot 5 (2130969314) have no constant, so the list of ATTR_ARRAY_16 names is
     * not a complete map of that array.
     */
    public static final int ATTR_ARRAY_16_INDEX_1 = 1;
    public static final int ATTR_ARRAY_26_INDEX_7 = 7;
    public static final int ATTR_ARRAY_29_INDEX_14 = 14;
    public static final int ATTR_ARRAY_31_INDEX_48 = 48;
    public static final int ATTR_ARRAY_3_INDEX_14 = 14;
    public static final int ATTR_ARRAY_5_INDEX_5 = 5;
    public static final int ATTR_ARRAY_16_INDEX_2 = 2;
    public static final int ATTR_ARRAY_26_INDEX_8 = 8;
    public static final int ATTR_ARRAY_31_INDEX_49 = 49;
    public static final int ATTR_ARRAY_3_INDEX_15 = 15;
    public static final int ATTR_ARRAY_5_INDEX_6 = 6;
    public static final int ATTR_ARRAY_16_INDEX_3 = 3;
    public static final int ATTR_ARRAY_26_INDEX_9 = 9;
    /**
     * ATTR_ARRAY_30 holds a single entry, so 0 is its only valid index. The same is true for
     * arrays 10, 13, 24 and 25, each of which also has just an INDEX_0 constant.
     */
    public static final int ATTR_ARRAY_30_INDEX_0 = 0;
    public static final int ATTR_ARRAY_31_INDEX_50 = 50;
    public static final int ATTR_ARRAY_3_INDEX_16 = 16;
    public static final int ATTR_ARRAY_16_INDEX_4 = 4;
    public static final int ATTR_ARRAY_31_INDEX_51 = 51;
    public static final int ATTR_ARRAY_3_INDEX_17 = 17;
    public static final int ATTR_ARRAY_6_INDEX_0 = 0;
    public static final int ATTR_ARRAY_16_INDEX_6 = 6;
    public static final int ATTR_ARRAY_27_INDEX_0 = 0;
    public static final int ATTR_ARRAY_31_INDEX_0 = 0;
    public static final int ATTR_ARRAY_31_INDEX_52 = 52;
    public static final int ATTR_ARRAY_6_INDEX_1 = 1;
    public static final int ATTR_ARRAY_16_INDEX_7 = 7;
    public static final int ATTR_ARRAY_27_INDEX_1 = 1;
    public static final int ATTR_ARRAY_31_INDEX_1 = 1;
    public static final int ATTR_ARRAY_31_INDEX_53 = 53;
    public static final int ATTR_ARRAY_4_INDEX_0 = 0;
    public static final int ATTR_ARRAY_16_INDEX_8 = 8;
    public static final int ATTR_ARRAY_27_INDEX_2 = 2;
    public static final int ATTR_ARRAY_31_INDEX_2 = 2;
    public static final int ATTR_ARRAY_31_INDEX_54 = 54;
    public static final int ATTR_ARRAY_4_INDEX_1 = 1;
    public static final int ATTR_ARRAY_7_INDEX_0 = 0;
    public static final int ATTR_ARRAY_16_INDEX_9 = 9;
    public static final int ATTR_ARRAY_27_INDEX_3 = 3;
    public static final int ATTR_ARRAY_31_INDEX_3 = 3;
    /**
     * ATTR_ARRAY_31 jumps from index 54 to 57. Its slots 55 and 56 hold 2130969415 and 2130969418,
     * the same two values that make up ATTR_ARRAY_20, and neither slot has a named index.
     */
    public static final int ATTR_ARRAY_31_INDEX_57 = 57;
    public static final int ATTR_ARRAY_4_INDEX_2 = 2;
    public static final int ATTR_ARRAY_7_INDEX_1 = 1;
    public static final int ATTR_ARRAY_27_INDEX_4 = 4;
    public static final int ATTR_ARRAY_31_INDEX_4 = 4;
    public static final int ATTR_ARRAY_31_INDEX_58 = 58;
    public static final int ATTR_ARRAY_4_INDEX_3 = 3;
    public static final int ATTR_ARRAY_7_INDEX_2 = 2;
    public static final int ATTR_ARRAY_17_INDEX_0 = 0;
    public static final int ATTR_ARRAY_27_INDEX_5 = 5;
    public static final int ATTR_ARRAY_31_INDEX_5 = 5;
    public static final int ATTR_ARRAY_31_INDEX_59 = 59;
    public static final int ATTR_ARRAY_4_INDEX_4 = 4;
    public static final int ATTR_ARRAY_17_INDEX_1 = 1;
    public static final int ATTR_ARRAY_27_INDEX_6 = 6;
    public static final int ATTR_ARRAY_31_INDEX_6 = 6;
    public static final int ATTR_ARRAY_31_INDEX_60 = 60;
    public static final int ATTR_ARRAY_4_INDEX_5 = 5;
    public static final int ATTR_ARRAY_8_INDEX_0 = 0;
    public static final int ATTR_ARRAY_17_INDEX_2 = 2;
    public static final int ATTR_ARRAY_27_INDEX_7 = 7;
    public static final int ATTR_ARRAY_31_INDEX_7 = 7;
    public static final int ATTR_ARRAY_31_INDEX_61 = 61;
    public static final int ATTR_ARRAY_4_INDEX_6 = 6;
    public static final int ATTR_ARRAY_8_INDEX_1 = 1;
    public static final int ATTR_ARRAY_17_INDEX_3 = 3;
    public static final int ATTR_ARRAY_31_INDEX_8 = 8;
    public static final int ATTR_ARRAY_31_INDEX_62 = 62;
    public static final int ATTR_ARRAY_4_INDEX_7 = 7;
    public static final int ATTR_ARRAY_17_INDEX_4 = 4;
    public static final int ATTR_ARRAY_28_INDEX_0 = 0;
    public static final int ATTR_ARRAY_31_INDEX_9 = 9;
    public static final int ATTR_ARRAY_31_INDEX_63 = 63;
    public static final int ATTR_ARRAY_4_INDEX_8 = 8;
    public static final int ATTR_ARRAY_9_INDEX_0 = 0;
    public static final int ATTR_ARRAY_17_INDEX_5 = 5;
    public static final int ATTR_ARRAY_28_INDEX_1 = 1;
    public static final int ATTR_ARRAY_31_INDEX_10 = 10;
    public static final int ATTR_ARRAY_31_INDEX_64 = 64;
    public static final int ATTR_ARRAY_4_INDEX_9 = 9;
    public static final int ATTR_ARRAY_9_INDEX_1 = 1;
    public static final int ATTR_ARRAY_17_INDEX_6 = 6;
    public static final int ATTR_ARRAY_28_INDEX_2 = 2;
    public static final int ATTR_ARRAY_31_INDEX_11 = 11;
    public static final int ATTR_ARRAY_4_INDEX_10 = 10;
    public static final int ATTR_ARRAY_17_INDEX_7 = 7;
    public static final int ATTR_ARRAY_28_INDEX_3 = 3;
    public static final int ATTR_ARRAY_31_INDEX_12 = 12;
    public static final int ATTR_ARRAY_32_INDEX_0 = 0;
    public static final int ATTR_ARRAY_4_INDEX_11 = 11;
    public static final int ATTR_ARRAY_10_INDEX_0 = 0;
    public static final int ATTR_ARRAY_17_INDEX_8 = 8;
    public static final int ATTR_ARRAY_28_INDEX_4 = 4;
    public static final int ATTR_ARRAY_31_INDEX_13 = 13;
    public static final int ATTR_ARRAY_32_INDEX_1 = 1;
    public static final int ATTR_ARRAY_4_INDEX_12 = 12;
    public static final int ATTR_ARRAY_17_INDEX_9 = 9;
    public static final int ATTR_ARRAY_28_INDEX_5 = 5;
    public static final int ATTR_ARRAY_31_INDEX_14 = 14;
    public static final int ATTR_ARRAY_32_INDEX_2 = 2;
    public static final int ATTR_ARRAY_4_INDEX_13 = 13;
    public static final int ATTR_ARRAY_11_INDEX_0 = 0;
    public static final int ATTR_ARRAY_28_INDEX_6 = 6;
    public static final int ATTR_ARRAY_31_INDEX_15 = 15;
    public static final int ATTR_ARRAY_4_INDEX_14 = 14;
    public static final int ATTR_ARRAY_11_INDEX_1 = 1;
    public static final int ATTR_ARRAY_18_INDEX_0 = 0;
    public static final int ATTR_ARRAY_28_INDEX_7 = 7;
    public static final int ATTR_ARRAY_31_INDEX_16 = 16;
    public static final int ATTR_ARRAY_4_INDEX_15 = 15;
    public static final int ATTR_ARRAY_18_INDEX_1 = 1;
    public static final int ATTR_ARRAY_28_INDEX_8 = 8;
    public static final int ATTR_ARRAY_31_INDEX_17 = 17;
    public static final int ATTR_ARRAY_1_INDEX_0 = 0;
    public static final int ATTR_ARRAY_4_INDEX_16 = 16;
    public static final int ATTR_ARRAY_12_INDEX_0 = 0;
    public static final int ATTR_ARRAY_28_INDEX_9 = 9;
    public static final int ATTR_ARRAY_31_INDEX_18 = 18;
    public static final int ATTR_ARRAY_1_INDEX_1 = 1;
    public static final int ATTR_ARRAY_4_INDEX_17 = 17;
    public static final int ATTR_ARRAY_12_INDEX_1 = 1;
    public static final int ATTR_ARRAY_19_INDEX_0 = 0;
    public static final int ATTR_ARRAY_28_INDEX_10 = 10;
    public static final int ATTR_ARRAY_31_INDEX_19 = 19;
    public static final int ATTR_ARRAY_1_INDEX_2 = 2;
    public static final int ATTR_ARRAY_4_INDEX_18 = 18;
    public static final int ATTR_ARRAY_12_INDEX_2 = 2;
    public static final int ATTR_ARRAY_19_INDEX_1 = 1;
    public static final int ATTR_ARRAY_28_INDEX_11 = 11;
    public static final int ATTR_ARRAY_31_INDEX_20 = 20;
    public static final int ATTR_ARRAY_4_INDEX_19 = 19;
    public static final int ATTR_ARRAY_28_INDEX_12 = 12;
    public static final int ATTR_ARRAY_31_INDEX_21 = 21;
    public static final int ATTR_ARRAY_2_INDEX_0 = 0;
    public static final int ATTR_ARRAY_4_INDEX_20 = 20;
    public static final int ATTR_ARRAY_13_INDEX_0 = 0;
    public static final int ATTR_ARRAY_20_INDEX_0 = 0;
    public static final int ATTR_ARRAY_28_INDEX_13 = 13;
    public static final int ATTR_ARRAY_31_INDEX_22 = 22;
    public static final int ATTR_ARRAY_2_INDEX_1 = 1;
    public static final int ATTR_ARRAY_4_INDEX_21 = 21;
    public static final int ATTR_ARRAY_20_INDEX_1 = 1;
    public static final int ATTR_ARRAY_28_INDEX_14 = 14;
    public static final int ATTR_ARRAY_31_INDEX_23 = 23;
    public static final int ATTR_ARRAY_2_INDEX_2 = 2;
    public static final int ATTR_ARRAY_4_INDEX_22 = 22;
    public static final int ATTR_ARRAY_14_INDEX_0 = 0;
    public static final int ATTR_ARRAY_28_INDEX_15 = 15;
    public static final int ATTR_ARRAY_31_INDEX_24 = 24;
    public static final int ATTR_ARRAY_2_INDEX_3 = 3;
    public static final int ATTR_ARRAY_4_INDEX_23 = 23;
    public static final int ATTR_ARRAY_14_INDEX_1 = 1;
    public static final int ATTR_ARRAY_21_INDEX_0 = 0;
    public static final int ATTR_ARRAY_28_INDEX_16 = 16;
    public static final int ATTR_ARRAY_31_INDEX_25 = 25;
    public static final int ATTR_ARRAY_2_INDEX_4 = 4;
    public static final int ATTR_ARRAY_4_INDEX_24 = 24;
    public static final int ATTR_ARRAY_14_INDEX_2 = 2;
    public static final int ATTR_ARRAY_21_INDEX_1 = 1;
    public static final int ATTR_ARRAY_28_INDEX_17 = 17;
    public static final int ATTR_ARRAY_31_INDEX_26 = 26;
    public static final int ATTR_ARRAY_2_INDEX_5 = 5;
    public static final int ATTR_ARRAY_4_INDEX_25 = 25;
    public static final int ATTR_ARRAY_14_INDEX_3 = 3;
    public static final int ATTR_ARRAY_21_INDEX_2 = 2;
    public static final int ATTR_ARRAY_28_INDEX_18 = 18;
    public static final int ATTR_ARRAY_31_INDEX_27 = 27;
    public static final int ATTR_ARRAY_2_INDEX_6 = 6;
    public static final int ATTR_ARRAY_4_INDEX_26 = 26;
    public static final int ATTR_ARRAY_14_INDEX_4 = 4;
    public static final int ATTR_ARRAY_28_INDEX_19 = 19;
    public static final int ATTR_ARRAY_31_INDEX_28 = 28;
    public static final int ATTR_ARRAY_2_INDEX_7 = 7;
    public static final int ATTR_ARRAY_4_INDEX_27 = 27;
    public static final int ATTR_ARRAY_14_INDEX_5 = 5;
    public static final int ATTR_ARRAY_22_INDEX_0 = 0;
    public static final int ATTR_ARRAY_28_INDEX_20 = 20;
    public static final int ATTR_ARRAY_31_INDEX_29 = 29;
    public static final int ATTR_ARRAY_2_INDEX_8 = 8;
    public static final int ATTR_ARRAY_4_INDEX_28 = 28;
    public static final int ATTR_ARRAY_14_INDEX_6 = 6;
    public static final int ATTR_ARRAY_22_INDEX_1 = 1;
    public static final int ATTR_ARRAY_28_INDEX_21 = 21;
    public static final int ATTR_ARRAY_31_INDEX_30 = 30;
    public static final int ATTR_ARRAY_2_INDEX_9 = 9;
    public static final int ATTR_ARRAY_4_INDEX_29 = 29;
    public static final int ATTR_ARRAY_14_INDEX_7 = 7;
    public static final int ATTR_ARRAY_22_INDEX_2 = 2;
    public static final int ATTR_ARRAY_28_INDEX_22 = 22;
    public static final int ATTR_ARRAY_31_INDEX_31 = 31;
    public static final int ATTR_ARRAY_2_INDEX_10 = 10;
    public static final int ATTR_ARRAY_4_INDEX_30 = 30;
    public static final int ATTR_ARRAY_14_INDEX_8 = 8;
    public static final int ATTR_ARRAY_28_INDEX_23 = 23;
    public static final int ATTR_ARRAY_31_INDEX_32 = 32;
    public static final int ATTR_ARRAY_2_INDEX_11 = 11;
    public static final int ATTR_ARRAY_4_INDEX_31 = 31;
    public static final int ATTR_ARRAY_14_INDEX_9 = 9;
    public static final int ATTR_ARRAY_23_INDEX_0 = 0;
    public static final int ATTR_ARRAY_28_INDEX_24 = 24;
    public static final int ATTR_ARRAY_31_INDEX_33 = 33;
    public static final int ATTR_ARRAY_4_INDEX_32 = 32;
    public static final int ATTR_ARRAY_14_INDEX_10 = 10;
    public static final int ATTR_ARRAY_23_INDEX_1 = 1;
    public static final int ATTR_ARRAY_28_INDEX_25 = 25;
    public static final int ATTR_ARRAY_31_INDEX_34 = 34;
    /**
     * The low indices of ATTR_ARRAY_3 start here, while 8 to 17 sit at the top of the list.
     * Together they cover positions 0 to 17 of its 19 entries, which leaves slot 18 (2130969418)
     * without a name.
     */
    public static final int ATTR_ARRAY_3_INDEX_0 = 0;
    public static final int ATTR_ARRAY_4_INDEX_33 = 33;
    public static final int ATTR_ARRAY_14_INDEX_11 = 11;
    public static final int ATTR_ARRAY_23_INDEX_2 = 2;
    public static final int ATTR_ARRAY_31_INDEX_35 = 35;
    public static final int ATTR_ARRAY_3_INDEX_1 = 1;
    public static final int ATTR_ARRAY_4_INDEX_34 = 34;
    public static final int ATTR_ARRAY_14_INDEX_12 = 12;
    public static final int ATTR_ARRAY_29_INDEX_0 = 0;
    public static final int ATTR_ARRAY_31_INDEX_36 = 36;
    public static final int ATTR_ARRAY_3_INDEX_2 = 2;
    public static final int ATTR_ARRAY_4_INDEX_35 = 35;
    public static final int ATTR_ARRAY_14_INDEX_13 = 13;
    public static final int ATTR_ARRAY_24_INDEX_0 = 0;
    public static final int ATTR_ARRAY_29_INDEX_1 = 1;
    public static final int ATTR_ARRAY_31_INDEX_37 = 37;
    public static final int ATTR_ARRAY_3_INDEX_3 = 3;
    public static final int ATTR_ARRAY_4_INDEX_36 = 36;
    public static final int ATTR_ARRAY_14_INDEX_14 = 14;
    public static final int ATTR_ARRAY_29_INDEX_2 = 2;
    public static final int ATTR_ARRAY_31_INDEX_38 = 38;
    public static final int ATTR_ARRAY_3_INDEX_4 = 4;
    public static final int ATTR_ARRAY_4_INDEX_37 = 37;
    public static final int ATTR_ARRAY_14_INDEX_15 = 15;
    public static final int ATTR_ARRAY_25_INDEX_0 = 0;
    public static final int ATTR_ARRAY_29_INDEX_3 = 3;
    public static final int ATTR_ARRAY_31_INDEX_39 = 39;
    public static final int ATTR_ARRAY_3_INDEX_5 = 5;
    /**
     * ATTR_ARRAY_4 goes from index 37 to 39. Slot 38 holds 2130969418 and has no constant, and
     * index 41 is the last of the array's 42 entries.
     */
    public static final int ATTR_ARRAY_4_INDEX_39 = 39;
    public static final int ATTR_ARRAY_14_INDEX_16 = 16;
    public static final int ATTR_ARRAY_29_INDEX_4 = 4;
    public static final int ATTR_ARRAY_31_INDEX_40 = 40;
    public static final int ATTR_ARRAY_3_INDEX_6 = 6;
    public static final int ATTR_ARRAY_4_INDEX_40 = 40;
    /**
     * ATTR_ARRAY_14 goes from index 16 to 19. Its unnamed slots 17 and 18 again hold 2130969415
     * and 2130969418, and index 20 is the last of its 21 entries.
     */
    public static final int ATTR_ARRAY_14_INDEX_19 = 19;
    public static final int ATTR_ARRAY_26_INDEX_0 = 0;
    public static final int ATTR_ARRAY_29_INDEX_5 = 5;
    public static final int ATTR_ARRAY_31_INDEX_41 = 41;
    public static final int ATTR_ARRAY_3_INDEX_7 = 7;
    public static final int ATTR_ARRAY_4_INDEX_41 = 41;
    public static final int ATTR_ARRAY_14_INDEX_20 = 20;
    public static final int ATTR_ARRAY_26_INDEX_1 = 1;
    public static final int ATTR_ARRAY_29_INDEX_6 = 6;
    public static final int ATTR_ARRAY_31_INDEX_42 = 42;
    /**
     * Each array is a static final reference filled once during class initialization. Within every
     * array the values appear in ascending numeric order. The index constants name positions, not
     * values, so a value's place in its array is what callers depend on.
     */
    public static final int[] ATTR_ARRAY_1 = new int[]{2130969174, 2130969175, 2130969176};
    public static final int[] ATTR_ARRAY_2 = new int[]{2130968644, 2130968654, 2130968655, 2130968657, 2130968658,
            2130968659, 2130969043, 2130969044, 2130969259, 2130969315, 2130969639, 2130969640};
    public static final int[] ATTR_ARRAY_3 = new int[]{16843039, 16843040, 16843840, 2130968652, 2130968666,
            2130968667, 2130968668, 2130968669, 2130968670, 2130968672, 2130968673, 2130968674, 2130969023,
            2130969326, 2130969328, 2130969329, 2130969332, 2130969415, 2130969418};
    /**
     * ATTR_ARRAY_4 has 42 entries at positions 0 to 41. The value 16843039 sits at position 4
     * here, but at position 0 in ATTR_ARRAY_3 and ATTR_ARRAY_27 and at position 2 in
     * ATTR_ARRAY_31. For that reason an index constant from one array cannot stand in for another
     * array's index, even when both select the same value.
     */
    public static final int[] ATTR_ARRAY_4 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087,
            16843237, 2130968725, 2130968726, 2130968729, 2130968730, 2130968732, 2130968733, 2130968734,
            2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968747,
            2130968748, 2130968749, 2130968751, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764,
            2130968765, 2130968766, 2130968938, 2130969034, 2130969047, 2130969051, 2130969397, 2130969415,
            2130969418, 2130969426, 2130969560, 2130969570};
    /**
     * ATTR_ARRAY_5 and ATTR_ARRAY_15 share 2130969413 and 2130969433. These values are at
     * positions 4 and 6 here but at 1 and 2 in ATTR_ARRAY_15, which is why each array has its own
     * separate set of index constants.
     */
    public static final int[] ATTR_ARRAY_5 = new int[]{2130968724, 2130968743, 2130968744, 2130968745, 2130969413,
            2130969432, 2130969433};
    public static final int[] ATTR_ARRAY_6 = new int[]{2130968756, 2130968759};
    public static final int[] ATTR_ARRAY_7 = new int[]{2130968757, 2130969247, 2130969414};
    public static final int[] ATTR_ARRAY_8 = new int[]{2130969118, 2130969119};
    public static final int[] ATTR_ARRAY_9 = new int[]{2130968664, 2130968665};
    /**
     * ATTR_ARRAY_10 holds only the first value of ATTR_ARRAY_9. As a result, ATTR_ARRAY_10_INDEX_0
     * and ATTR_ARRAY_9_INDEX_0 select the same value, 2130968664, from two different arrays.
     */
    public static final int[] ATTR_ARRAY_10 = new int[]{2130968664};
    public static final int[] ATTR_ARRAY_11 = new int[]{2130969092, 2130969181};
    public static final int[] ATTR_ARRAY_12 = new int[]{16843017, 16843264, 2130969020};
    public static final int[] ATTR_ARRAY_13 = new int[]{16843296};
    public static final int[] ATTR_ARRAY_14 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
            2130968652, 2130968653, 2130968850, 2130968924, 2130969046, 2130969048, 2130969049, 2130969050,
            2130969052, 2130969053, 2130969397, 2130969415, 2130969418, 2130969467, 2130969468};
    public static final int[] ATTR_ARRAY_15 = new int[]{2130968723, 2130969413, 2130969433};
    public static final int[] ATTR_ARRAY_16 = new int[]{16843277, 2130968878, 2130968879, 2130968880, 2130968881,
            2130969314, 2130969386, 2130969660, 2130969661, 2130969662};
    /**
     * ATTR_ARRAY_17 has ten entries with indices 0 to 9. Its first four values, 16843191 to
     * 16843194, are positions 1 to 4 in ATTR_ARRAY_14, so the two arrays line up only after a
     * shift of one.
     */
    public static final int[] ATTR_ARRAY_17 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969073,
            2130969085, 2130969086, 2130969093, 2130969094, 2130969098};
    public static final int[] ATTR_ARRAY_18 = new int[]{2130968706, 2130969637};
    /**
     * ATTR_ARRAY_19 holds the same two values as ATTR_ARRAY_18, but each initializer creates its
     * own array object. Changing one initializer therefore leaves the other array as it is.
     */
    public static final int[] ATTR_ARRAY_19 = new int[]{2130968706, 2130969637};
    /**
     * The two values of ATTR_ARRAY_20 also appear side by side, in the same order, inside arrays
     * 3, 4, 14 and 31. They are at positions 17 and 18, 37 and 38, 17 and 18, and 55 and 56 there.
     */
    public static final int[] ATTR_ARRAY_20 = new int[]{2130969415, 2130969418};
    public static final int[] ATTR_ARRAY_21 = new int[]{16843958, 16844159, 2130969180};
    public static final int[] ATTR_ARRAY_22 = new int[]{16842804, 16844159, 2130969180};
    public static final int[] ATTR_ARRAY_23 = new int[]{2130969308, 2130969476, 2130969592};
    public static final int[] ATTR_ARRAY_24 = new int[]{2130969247};
    public static final int[] ATTR_ARRAY_25 = new int[]{2130968671};
    public static final int[] ATTR_ARRAY_26 = new int[]{2130968845, 2130968846, 2130968847, 2130968848, 2130968849,
            2130968851, 2130968852, 2130968853, 2130968854, 2130968855};
    public static final int[] ATTR_ARRAY_27 = new int[]{16843039, 2130968610, 2130968626, 2130968649, 2130968652,
            2130968653, 2130968924, 2130969257};
    /**
     * ATTR_ARRAY_28 has 26 entries with named indices 0 to 25 and none missing. The values are not
     * evenly spaced: position 21 holds 2130969509, but position 22 holds 2130969511 rather than
     * 2130969510. A position therefore cannot be worked out from a value by subtracting the first
     * entry.
     */
    public static final int[] ATTR_ARRAY_28 = new int[]{2130969488, 2130969489, 2130969490, 2130969491, 2130969492,
            2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500,
            2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508,
            2130969509, 2130969511, 2130969513, 2130969514, 2130969515};
    public static final int[] ATTR_ARRAY_29 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
            16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969008, 2130969017, 2130969520,
            2130969569};
    public static final int[] ATTR_ARRAY_30 = new int[]{2130969564};
    /**
     * ATTR_ARRAY_31 is the largest array here, with 65 entries and named indices 0 to 54 and 57 to
     * 64. Index 64 is its last slot, so appending a value after it leaves every existing index
     * valid.
     */
    public static final int[] ATTR_ARRAY_31 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088,
            2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689,
            2130968690, 2130968691, 2130968692, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860,
            2130968861, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968939,
            2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968948, 2130969029,
            2130969030, 2130969031, 2130969032, 2130969037, 2130969038, 2130969039, 2130969040, 2130969336,
            2130969337, 2130969338, 2130969339, 2130969340, 2130969349, 2130969350, 2130969351, 2130969357,
            2130969358, 2130969359, 2130969415, 2130969418, 2130969452, 2130969453, 2130969454, 2130969455,
            2130969456, 2130969480, 2130969481, 2130969482};
    /**
     * ATTR_ARRAY_32 has three entries, each with an index from 0 to 2. Its first value, 16842804,
     * is also the first value of ATTR_ARRAY_4 and ATTR_ARRAY_22, so the three arrays share
     * position 0 but nothing beyond it.
     */
    public static final int[] ATTR_ARRAY_32 = new int[]{16842804, 2130968936, 2130968937};
}
