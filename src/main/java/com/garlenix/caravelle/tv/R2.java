/*
 * Holds Android resource reference numbers as public static final int constants, grouped into one
 * nested class per kind: attributes, booleans, colors, dimensions, drawables, view ids, integers
 * and strings. Nothing runs here. Callers read the fields directly. Each field is a compile-time
 * constant, so its value can appear in annotation element values and switch case labels, and it is
 * copied into every calling class when that class is compiled. Within each nested class the values
 * rise by one in field-name order, compared by character code. Each nested class has its own high
 * part, so no number repeats across kinds.
 */
package com.garlenix.caravelle.tv;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Serves only as a namespace with no members of its own, so the same name, such as title, can
 * exist once per kind with a different number. Callers receive copies of these constant values at
 * compile time, so editing a value here changes a caller only after that caller is recompiled.
 */
public final class R2 {
    public static final class attr {
        /**
         * SpriteViewStyle comes ahead of every lowercase name because the ordering compares
         * character codes, and uppercase S (0x53) is below lowercase a (0x61).
         */
        @AttrRes
        public static final int SpriteViewStyle = 0x7f020000;
        @AttrRes
        public static final int actionBarDivider = 0x7f020001;
        @AttrRes
        public static final int actionBarItemBackground = 0x7f020002;
        @AttrRes
        public static final int actionBarPopupTheme = 0x7f020003;
        @AttrRes
        public static final int actionBarSize = 0x7f020004;
        @AttrRes
        public static final int actionBarSplitStyle = 0x7f020005;
        @AttrRes
        public static final int actionBarStyle = 0x7f020006;
        @AttrRes
        public static final int actionBarTabBarStyle = 0x7f020007;
        @AttrRes
        public static final int actionBarTabStyle = 0x7f020008;
        @AttrRes
        public static final int actionBarTabTextStyle = 0x7f020009;
        @AttrRes
        public static final int actionBarTheme = 0x7f02000a;
        @AttrRes
        public static final int actionBarWidgetTheme = 0x7f02000b;
        @AttrRes
        public static final int actionButtonStyle = 0x7f02000c;
        @AttrRes
        public static final int actionDropDownStyle = 0x7f02000d;
        @AttrRes
        public static final int actionLayout = 0x7f02000e;
        @AttrRes
        public static final int actionMenuTextAppearance = 0x7f02000f;
        @AttrRes
        public static final int actionMenuTextColor = 0x7f020010;
        @AttrRes
        public static final int actionModeBackground = 0x7f020011;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 0x7f020012;
        @AttrRes
        public static final int actionModeCloseDrawable = 0x7f020013;
        @AttrRes
        public static final int actionModeCopyDrawable = 0x7f020014;
        @AttrRes
        public static final int actionModeCutDrawable = 0x7f020015;
        @AttrRes
        public static final int actionModeFindDrawable = 0x7f020016;
        @AttrRes
        public static final int actionModePasteDrawable = 0x7f020017;
        @AttrRes
        public static final int actionModePopupWindowStyle = 0x7f020018;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 0x7f020019;
        @AttrRes
        public static final int actionModeShareDrawable = 0x7f02001a;
        @AttrRes
        public static final int actionModeSplitBackground = 0x7f02001b;
        @AttrRes
        public static final int actionModeStyle = 0x7f02001c;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 0x7f02001d;
        @AttrRes
        public static final int actionOverflowButtonStyle = 0x7f02001e;
        @AttrRes
        public static final int actionOverflowMenuStyle = 0x7f02001f;
        @AttrRes
        public static final int actionProviderClass = 0x7f020020;
        @AttrRes
        public static final int actionViewClass = 0x7f020021;
        @AttrRes
        public static final int activityChooserViewStyle = 0x7f020022;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 0x7f020023;
        @AttrRes
        public static final int alertDialogCenterButtons = 0x7f020024;
        @AttrRes
        public static final int alertDialogStyle = 0x7f020025;
        @AttrRes
        public static final int alertDialogTheme = 0x7f020026;
        @AttrRes
        public static final int allowStacking = 0x7f020027;
        @AttrRes
        public static final int alpha = 0x7f020028;
        @AttrRes
        public static final int alphabeticModifiers = 0x7f020029;
        @AttrRes
        public static final int arrowHeadLength = 0x7f02002a;
        @AttrRes
        public static final int arrowShaftLength = 0x7f02002b;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 0x7f02002c;
        @AttrRes
        public static final int autoSizeMaxTextSize = 0x7f02002d;
        @AttrRes
        public static final int autoSizeMinTextSize = 0x7f02002e;
        @AttrRes
        public static final int autoSizePresetSizes = 0x7f02002f;
        @AttrRes
        public static final int autoSizeStepGranularity = 0x7f020030;
        @AttrRes
        public static final int autoSizeTextType = 0x7f020031;
        @AttrRes
        public static final int background = 0x7f020032;
        @AttrRes
        public static final int backgroundSplit = 0x7f020033;
        @AttrRes
        public static final int backgroundStacked = 0x7f020034;
        @AttrRes
        public static final int backgroundTint = 0x7f020035;
        @AttrRes
        public static final int backgroundTintMode = 0x7f020036;
        @AttrRes
        public static final int barLength = 0x7f020037;
        @AttrRes
        public static final int barrierAllowsGoneWidgets = 0x7f020038;
        @AttrRes
        public static final int barrierDirection = 0x7f020039;
        @AttrRes
        public static final int bigSize = 0x7f02003a;
        @AttrRes
        public static final int borderlessButtonStyle = 0x7f02003b;
        @AttrRes
        public static final int buttonBarButtonStyle = 0x7f02003c;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 0x7f02003d;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 0x7f02003e;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 0x7f02003f;
        @AttrRes
        public static final int buttonBarStyle = 0x7f020040;
        @AttrRes
        public static final int buttonGravity = 0x7f020041;
        @AttrRes
        public static final int buttonPanelSideLayout = 0x7f020042;
        @AttrRes
        public static final int buttonStyle = 0x7f020043;
        @AttrRes
        public static final int buttonStyleSmall = 0x7f020044;
        @AttrRes
        public static final int buttonTint = 0x7f020045;
        @AttrRes
        public static final int buttonTintMode = 0x7f020046;
        @AttrRes
        public static final int chainUseRtl = 0x7f020047;
        @AttrRes
        public static final int checkboxStyle = 0x7f020048;
        @AttrRes
        public static final int checkedTextViewStyle = 0x7f020049;
        @AttrRes
        public static final int circleColor = 0x7f02004a;
        @AttrRes
        public static final int closeIcon = 0x7f02004b;
        @AttrRes
        public static final int closeItemLayout = 0x7f02004c;
        @AttrRes
        public static final int collapseContentDescription = 0x7f02004d;
        @AttrRes
        public static final int collapseIcon = 0x7f02004e;
        /**
         * This color is an attribute reference, 0x7f02004f. Every value in the nested color class
         * starts with 0x7f04 instead, so the two cannot stand in for each other.
         */
        @AttrRes
        public static final int color = 0x7f02004f;
        /**
         * The nested color class also has a colorAccent, 0x7f04002a. This one, 0x7f020050, names
         * the theme attribute, so passing one where the other is expected looks up a different
         * entry.
         */
        @AttrRes
        public static final int colorAccent = 0x7f020050;
        @AttrRes
        public static final int colorBackgroundFloating = 0x7f020051;
        @AttrRes
        public static final int colorButtonNormal = 0x7f020052;
        @AttrRes
        public static final int colorControlActivated = 0x7f020053;
        @AttrRes
        public static final int colorControlHighlight = 0x7f020054;
        @AttrRes
        public static final int colorControlNormal = 0x7f020055;
        @AttrRes
        public static final int colorError = 0x7f020056;
        @AttrRes
        public static final int colorPrimary = 0x7f020057;
        @AttrRes
        public static final int colorPrimaryDark = 0x7f020058;
        @AttrRes
        public static final int colorSwitchThumbNormal = 0x7f020059;
        @AttrRes
        public static final int commitIcon = 0x7f02005a;
        /**
         * constraintSet sorts before constraint_referenced_ids because at the first difference S
         * (0x53) is below _ (0x5F). constraint_referenced_ids sorts before content because s
         * (0x73) is below t (0x74).
         */
        @AttrRes
        public static final int constraintSet = 0x7f02005b;
        @AttrRes
        public static final int constraint_referenced_ids = 0x7f02005c;
        @AttrRes
        public static final int content = 0x7f02005d;
        @AttrRes
        public static final int contentDescription = 0x7f02005e;
        @AttrRes
        public static final int contentInsetEnd = 0x7f02005f;
        @AttrRes
        public static final int contentInsetEndWithActions = 0x7f020060;
        @AttrRes
        public static final int contentInsetLeft = 0x7f020061;
        @AttrRes
        public static final int contentInsetRight = 0x7f020062;
        @AttrRes
        public static final int contentInsetStart = 0x7f020063;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 0x7f020064;
        @AttrRes
        public static final int controlBackground = 0x7f020065;
        @AttrRes
        public static final int customNavigationLayout = 0x7f020066;
        @AttrRes
        public static final int defaultQueryHint = 0x7f020067;
        @AttrRes
        public static final int dialogPreferredPadding = 0x7f020068;
        @AttrRes
        public static final int dialogTheme = 0x7f020069;
        @AttrRes
        public static final int displayOptions = 0x7f02006a;
        @AttrRes
        public static final int divider = 0x7f02006b;
        @AttrRes
        public static final int dividerHorizontal = 0x7f02006c;
        @AttrRes
        public static final int dividerPadding = 0x7f02006d;
        @AttrRes
        public static final int dividerVertical = 0x7f02006e;
        @AttrRes
        public static final int drawableSize = 0x7f02006f;
        @AttrRes
        public static final int drawerArrowStyle = 0x7f020070;
        @AttrRes
        public static final int dropDownListViewStyle = 0x7f020071;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 0x7f020072;
        @AttrRes
        public static final int editTextBackground = 0x7f020073;
        @AttrRes
        public static final int editTextColor = 0x7f020074;
        @AttrRes
        public static final int editTextStyle = 0x7f020075;
        @AttrRes
        public static final int elevation = 0x7f020076;
        @AttrRes
        public static final int emptyVisibility = 0x7f020077;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 0x7f020078;
        @AttrRes
        public static final int fastScrollEnabled = 0x7f020079;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 0x7f02007a;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 0x7f02007b;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 0x7f02007c;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 0x7f02007d;
        @AttrRes
        public static final int focusColor = 0x7f02007e;
        @AttrRes
        public static final int font = 0x7f02007f;
        @AttrRes
        public static final int fontFamily = 0x7f020080;
        @AttrRes
        public static final int fontProviderAuthority = 0x7f020081;
        @AttrRes
        public static final int fontProviderCerts = 0x7f020082;
        @AttrRes
        public static final int fontProviderFetchStrategy = 0x7f020083;
        @AttrRes
        public static final int fontProviderFetchTimeout = 0x7f020084;
        @AttrRes
        public static final int fontProviderPackage = 0x7f020085;
        @AttrRes
        public static final int fontProviderQuery = 0x7f020086;
        @AttrRes
        public static final int fontStyle = 0x7f020087;
        @AttrRes
        public static final int fontWeight = 0x7f020088;
        @AttrRes
        public static final int gapBetweenBars = 0x7f020089;
        @AttrRes
        public static final int goIcon = 0x7f02008a;
        @AttrRes
        public static final int height = 0x7f02008b;
        @AttrRes
        public static final int hideOnContentScroll = 0x7f02008c;
        @AttrRes
        public static final int homeAsUpIndicator = 0x7f02008d;
        @AttrRes
        public static final int homeLayout = 0x7f02008e;
        /**
         * The nested id class also has an icon, 0x7f07004b. The two numbers differ, and the
         * annotations mark this one as an attribute and that one as a view id.
         */
        @AttrRes
        public static final int icon = 0x7f02008f;
        @AttrRes
        public static final int iconTint = 0x7f020090;
        @AttrRes
        public static final int iconTintMode = 0x7f020091;
        @AttrRes
        public static final int iconifiedByDefault = 0x7f020092;
        @AttrRes
        public static final int imageButtonStyle = 0x7f020093;
        @AttrRes
        public static final int indeterminateProgressStyle = 0x7f020094;
        @AttrRes
        public static final int initialActivityCount = 0x7f020095;
        @AttrRes
        public static final int isLightTheme = 0x7f020096;
        @AttrRes
        public static final int itemPadding = 0x7f020097;
        @AttrRes
        public static final int layout = 0x7f020098;
        @AttrRes
        public static final int layoutManager = 0x7f020099;
        /**
         * layout_constrainedHeight precedes layout_constraintBaseline_creator because, after the
         * shared prefix layout_constrain, e (0x65) is below t (0x74).
         */
        @AttrRes
        public static final int layout_constrainedHeight = 0x7f02009a;
        @AttrRes
        public static final int layout_constrainedWidth = 0x7f02009b;
        @AttrRes
        public static final int layout_constraintBaseline_creator = 0x7f02009c;
        @AttrRes
        public static final int layout_constraintBaseline_toBaselineOf = 0x7f02009d;
        @AttrRes
        public static final int layout_constraintBottom_creator = 0x7f02009e;
        @AttrRes
        public static final int layout_constraintBottom_toBottomOf = 0x7f02009f;
        @AttrRes
        public static final int layout_constraintBottom_toTopOf = 0x7f0200a0;
        @AttrRes
        public static final int layout_constraintCircle = 0x7f0200a1;
        @AttrRes
        public static final int layout_constraintCircleAngle = 0x7f0200a2;
        @AttrRes
        public static final int layout_constraintCircleRadius = 0x7f0200a3;
        @AttrRes
        public static final int layout_constraintDimensionRatio = 0x7f0200a4;
        @AttrRes
        public static final int layout_constraintEnd_toEndOf = 0x7f0200a5;
        @AttrRes
        public static final int layout_constraintEnd_toStartOf = 0x7f0200a6;
        /**
         * The three Guide_ entries fall as begin, end, percent because b, e and p ascend by
         * character code, so their values are consecutive: a7, a8, a9.
         */
        @AttrRes
        public static final int layout_constraintGuide_begin = 0x7f0200a7;
        @AttrRes
        public static final int layout_constraintGuide_end = 0x7f0200a8;
        @AttrRes
        public static final int layout_constraintGuide_percent = 0x7f0200a9;
        @AttrRes
        public static final int layout_constraintHeight_default = 0x7f0200aa;
        @AttrRes
        public static final int layout_constraintHeight_max = 0x7f0200ab;
        @AttrRes
        public static final int layout_constraintHeight_min = 0x7f0200ac;
        @AttrRes
        public static final int layout_constraintHeight_percent = 0x7f0200ad;
        @AttrRes
        public static final int layout_constraintHorizontal_bias = 0x7f0200ae;
        @AttrRes
        public static final int layout_constraintHorizontal_chainStyle = 0x7f0200af;
        @AttrRes
        public static final int layout_constraintHorizontal_weight = 0x7f0200b0;
        @AttrRes
        public static final int layout_constraintLeft_creator = 0x7f0200b1;
        @AttrRes
        public static final int layout_constraintLeft_toLeftOf = 0x7f0200b2;
        @AttrRes
        public static final int layout_constraintLeft_toRightOf = 0x7f0200b3;
        @AttrRes
        public static final int layout_constraintRight_creator = 0x7f0200b4;
        @AttrRes
        public static final int layout_constraintRight_toLeftOf = 0x7f0200b5;
        @AttrRes
        public static final int layout_constraintRight_toRightOf = 0x7f0200b6;
        @AttrRes
        public static final int layout_constraintStart_toEndOf = 0x7f0200b7;
        @AttrRes
        public static final int layout_constraintStart_toStartOf = 0x7f0200b8;
        @AttrRes
        public static final int layout_constraintTop_creator = 0x7f0200b9;
        @AttrRes
        public static final int layout_constraintTop_toBottomOf = 0x7f0200ba;
        @AttrRes
        public static final int layout_constraintTop_toTopOf = 0x7f0200bb;
        @AttrRes
        public static final int layout_constraintVertical_bias = 0x7f0200bc;
        @AttrRes
        public static final int layout_constraintVertical_chainStyle = 0x7f0200bd;
        @AttrRes
        public static final int layout_constraintVertical_weight = 0x7f0200be;
        @AttrRes
        public static final int layout_constraintWidth_default = 0x7f0200bf;
        @AttrRes
        public static final int layout_constraintWidth_max = 0x7f0200c0;
        @AttrRes
        public static final int layout_constraintWidth_min = 0x7f0200c1;
        @AttrRes
        public static final int layout_constraintWidth_percent = 0x7f0200c2;
        /**
         * layout_editor_absoluteX follows every layout_constraint entry because at the first
         * difference e (0x65) is above c (0x63). absoluteX then precedes absoluteY by X before Y.
         */
        @AttrRes
        public static final int layout_editor_absoluteX = 0x7f0200c3;
        @AttrRes
        public static final int layout_editor_absoluteY = 0x7f0200c4;
        @AttrRes
        public static final int layout_goneMarginBottom = 0x7f0200c5;
        @AttrRes
        public static final int layout_goneMarginEnd = 0x7f0200c6;
        @AttrRes
        public static final int layout_goneMarginLeft = 0x7f0200c7;
        @AttrRes
        public static final int layout_goneMarginRight = 0x7f0200c8;
        @AttrRes
        public static final int layout_goneMarginStart = 0x7f0200c9;
        @AttrRes
        public static final int layout_goneMarginTop = 0x7f0200ca;
        @AttrRes
        public static final int layout_optimizationLevel = 0x7f0200cb;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 0x7f0200cc;
        @AttrRes
        public static final int listDividerAlertDialog = 0x7f0200cd;
        @AttrRes
        public static final int listItemLayout = 0x7f0200ce;
        @AttrRes
        public static final int listLayout = 0x7f0200cf;
        @AttrRes
        public static final int listMenuViewStyle = 0x7f0200d0;
        @AttrRes
        public static final int listPopupWindowStyle = 0x7f0200d1;
        @AttrRes
        public static final int listPreferredItemHeight = 0x7f0200d2;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 0x7f0200d3;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 0x7f0200d4;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 0x7f0200d5;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 0x7f0200d6;
        @AttrRes
        public static final int logo = 0x7f0200d7;
        @AttrRes
        public static final int logoDescription = 0x7f0200d8;
        @AttrRes
        public static final int maxButtonHeight = 0x7f0200d9;
        @AttrRes
        public static final int measureWithLargestChild = 0x7f0200da;
        @AttrRes
        public static final int multiChoiceItemLayout = 0x7f0200db;
        @AttrRes
        public static final int navigationContentDescription = 0x7f0200dc;
        @AttrRes
        public static final int navigationIcon = 0x7f0200dd;
        @AttrRes
        public static final int navigationMode = 0x7f0200de;
        @AttrRes
        public static final int normalColor = 0x7f0200df;
        @AttrRes
        public static final int numericModifiers = 0x7f0200e0;
        @AttrRes
        public static final int overlapAnchor = 0x7f0200e1;
        @AttrRes
        public static final int paddingBottomNoButtons = 0x7f0200e2;
        @AttrRes
        public static final int paddingEnd = 0x7f0200e3;
        @AttrRes
        public static final int paddingStart = 0x7f0200e4;
        @AttrRes
        public static final int paddingTopNoTitle = 0x7f0200e5;
        @AttrRes
        public static final int panelBackground = 0x7f0200e6;
        @AttrRes
        public static final int panelMenuListTheme = 0x7f0200e7;
        @AttrRes
        public static final int panelMenuListWidth = 0x7f0200e8;
        @AttrRes
        public static final int popupMenuStyle = 0x7f0200e9;
        @AttrRes
        public static final int popupTheme = 0x7f0200ea;
        @AttrRes
        public static final int popupWindowStyle = 0x7f0200eb;
        @AttrRes
        public static final int preserveIconSpacing = 0x7f0200ec;
        @AttrRes
        public static final int progressBarPadding = 0x7f0200ed;
        @AttrRes
        public static final int progressBarStyle = 0x7f0200ee;
        @AttrRes
        public static final int queryBackground = 0x7f0200ef;
        @AttrRes
        public static final int queryHint = 0x7f0200f0;
        @AttrRes
        public static final int radioButtonStyle = 0x7f0200f1;
        @AttrRes
        public static final int radius = 0x7f0200f2;
        @AttrRes
        public static final int ratingBarStyle = 0x7f0200f3;
        @AttrRes
        public static final int ratingBarStyleIndicator = 0x7f0200f4;
        @AttrRes
        public static final int ratingBarStyleSmall = 0x7f0200f5;
        @AttrRes
        public static final int reverseLayout = 0x7f0200f6;
        @AttrRes
        public static final int ringBgColor = 0x7f0200f7;
        @AttrRes
        public static final int ringColor = 0x7f0200f8;
        @AttrRes
        public static final int searchHintIcon = 0x7f0200f9;
        @AttrRes
        public static final int searchIcon = 0x7f0200fa;
        @AttrRes
        public static final int searchViewStyle = 0x7f0200fb;
        @AttrRes
        public static final int seekBarStyle = 0x7f0200fc;
        @AttrRes
        public static final int selectableItemBackground = 0x7f0200fd;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 0x7f0200fe;
        @AttrRes
        public static final int showAsAction = 0x7f0200ff;
        @AttrRes
        public static final int showDividers = 0x7f020100;
        @AttrRes
        public static final int showText = 0x7f020101;
        @AttrRes
        public static final int showTitle = 0x7f020102;
        @AttrRes
        public static final int singleChoiceItemLayout = 0x7f020103;
        @AttrRes
        public static final int smallSize = 0x7f020104;
        @AttrRes
        public static final int space = 0x7f020105;
        @AttrRes
        public static final int spanCount = 0x7f020106;
        @AttrRes
        public static final int spinBars = 0x7f020107;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 0x7f020108;
        @AttrRes
        public static final int spinnerStyle = 0x7f020109;
        @AttrRes
        public static final int splitTrack = 0x7f02010a;
        @AttrRes
        public static final int srcCompat = 0x7f02010b;
        @AttrRes
        public static final int stackFromEnd = 0x7f02010c;
        @AttrRes
        public static final int state_above_anchor = 0x7f02010d;
        @AttrRes
        public static final int strokeWidth = 0x7f02010e;
        @AttrRes
        public static final int subMenuArrow = 0x7f02010f;
        @AttrRes
        public static final int submitBackground = 0x7f020110;
        @AttrRes
        public static final int subtitle = 0x7f020111;
        @AttrRes
        public static final int subtitleTextAppearance = 0x7f020112;
        @AttrRes
        public static final int subtitleTextColor = 0x7f020113;
        @AttrRes
        public static final int subtitleTextStyle = 0x7f020114;
        @AttrRes
        public static final int suggestionRowLayout = 0x7f020115;
        @AttrRes
        public static final int switchMinWidth = 0x7f020116;
        @AttrRes
        public static final int switchPadding = 0x7f020117;
        @AttrRes
        public static final int switchStyle = 0x7f020118;
        @AttrRes
        public static final int switchTextAppearance = 0x7f020119;
        @AttrRes
        public static final int textAllCaps = 0x7f02011a;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0x7f02011b;
        @AttrRes
        public static final int textAppearanceListItem = 0x7f02011c;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 0x7f02011d;
        @AttrRes
        public static final int textAppearanceListItemSmall = 0x7f02011e;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 0x7f02011f;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0x7f020120;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7f020121;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 0x7f020122;
        @AttrRes
        public static final int textColorAlertDialogListItem = 0x7f020123;
        @AttrRes
        public static final int textColorSearchUrl = 0x7f020124;
        @AttrRes
        public static final int theme = 0x7f020125;
        @AttrRes
        public static final int thickness = 0x7f020126;
        @AttrRes
        public static final int thumbTextPadding = 0x7f020127;
        @AttrRes
        public static final int thumbTint = 0x7f020128;
        @AttrRes
        public static final int thumbTintMode = 0x7f020129;
        @AttrRes
        public static final int tickMark = 0x7f02012a;
        @AttrRes
        public static final int tickMarkTint = 0x7f02012b;
        @AttrRes
        public static final int tickMarkTintMode = 0x7f02012c;
        @AttrRes
        public static final int tint = 0x7f02012d;
        @AttrRes
        public static final int tintMode = 0x7f02012e;
        /**
         * This title, 0x7f02012f, is distinct from the view id title, 0x7f0700a3. Looking up an
         * attribute with the id value, or a view with this value, finds a different entry.
         */
        @AttrRes
        public static final int title = 0x7f02012f;
        @AttrRes
        public static final int titleMargin = 0x7f020130;
        @AttrRes
        public static final int titleMarginBottom = 0x7f020131;
        @AttrRes
        public static final int titleMarginEnd = 0x7f020132;
        @AttrRes
        public static final int titleMarginStart = 0x7f020133;
        @AttrRes
        public static final int titleMarginTop = 0x7f020134;
        @AttrRes
        public static final int titleMargins = 0x7f020135;
        @AttrRes
        public static final int titleTextAppearance = 0x7f020136;
        @AttrRes
        public static final int titleTextColor = 0x7f020137;
        @AttrRes
        public static final int titleTextStyle = 0x7f020138;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 0x7f020139;
        @AttrRes
        public static final int toolbarStyle = 0x7f02013a;
        @AttrRes
        public static final int tooltipForegroundColor = 0x7f02013b;
        @AttrRes
        public static final int tooltipFrameBackground = 0x7f02013c;
        @AttrRes
        public static final int tooltipText = 0x7f02013d;
        @AttrRes
        public static final int track = 0x7f02013e;
        @AttrRes
        public static final int trackTint = 0x7f02013f;
        @AttrRes
        public static final int trackTintMode = 0x7f020140;
        @AttrRes
        public static final int voiceIcon = 0x7f020141;
        @AttrRes
        public static final int windowActionBar = 0x7f020142;
        @AttrRes
        public static final int windowActionBarOverlay = 0x7f020143;
        @AttrRes
        public static final int windowActionModeOverlay = 0x7f020144;
        @AttrRes
        public static final int windowFixedHeightMajor = 0x7f020145;
        @AttrRes
        public static final int windowFixedHeightMinor = 0x7f020146;
        @AttrRes
        public static final int windowFixedWidthMajor = 0x7f020147;
        @AttrRes
        public static final int windowFixedWidthMinor = 0x7f020148;
        @AttrRes
        public static final int windowMinWidthMajor = 0x7f020149;
        @AttrRes
        public static final int windowMinWidthMinor = 0x7f02014a;
        /**
         * windowNoTitle is the last attribute, 0x7f02014b. A new attribute placed in name order
         * after it would take the next value in the same high part, and every later name would
         * shift by one.
         */
        @AttrRes
        public static final int windowNoTitle = 0x7f02014b;
    }

    public static final class bool {
        /**
         * abc_action_bar_embed_tabs precedes abc_allow_stacked_button_bar because after abc_a the
         * next characters compare c (0x63) below l (0x6C).
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 0x7f030000;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 0x7f030001;
        /**
         * The three abc_config_ entries run actionMenuItemAllCaps, closeDialogWhenTouchOutside,
         * showMenuShortcutsWhenKeyboardPresent because a, c and s ascend, giving values 2, 3 and 4
         * above the class base.
         */
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 0x7f030002;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 0x7f030003;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f030004;
    }

    public static final class color {
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f040000;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 0x7f040001;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 0x7f040002;
        @ColorRes
        public static final int abc_btn_colored_text_material = 0x7f040003;
        @ColorRes
        public static final int abc_color_highlight_material = 0x7f040004;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 0x7f040005;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 0x7f040006;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 0x7f040007;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 0x7f040008;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 0x7f040009;
        @ColorRes
        public static final int abc_primary_text_material_dark = 0x7f04000a;
        @ColorRes
        public static final int abc_primary_text_material_light = 0x7f04000b;
        @ColorRes
        public static final int abc_search_url_text = 0x7f04000c;
        @ColorRes
        public static final int abc_search_url_text_normal = 0x7f04000d;
        @ColorRes
        public static final int abc_search_url_text_pressed = 0x7f04000e;
        @ColorRes
        public static final int abc_search_url_text_selected = 0x7f04000f;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 0x7f040010;
        @ColorRes
        public static final int abc_secondary_text_material_light = 0x7f040011;
        @ColorRes
        public static final int abc_tint_btn_checkable = 0x7f040012;
        @ColorRes
        public static final int abc_tint_default = 0x7f040013;
        @ColorRes
        public static final int abc_tint_edittext = 0x7f040014;
        @ColorRes
        public static final int abc_tint_seek_thumb = 0x7f040015;
        @ColorRes
        public static final int abc_tint_spinner = 0x7f040016;
        @ColorRes
        public static final int abc_tint_switch_track = 0x7f040017;
        @ColorRes
        public static final int accent_material_dark = 0x7f040018;
        @ColorRes
        public static final int accent_material_light = 0x7f040019;
        @ColorRes
        public static final int background_floating_material_dark = 0x7f04001a;
        @ColorRes
        public static final int background_floating_material_light = 0x7f04001b;
        @ColorRes
        public static final int background_material_dark = 0x7f04001c;
        @ColorRes
        public static final int background_material_light = 0x7f04001d;
        @ColorRes
        public static final int border_normal = 0x7f04001e;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 0x7f04001f;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 0x7f040020;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 0x7f040021;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 0x7f040022;
        @ColorRes
        public static final int bright_foreground_material_dark = 0x7f040023;
        @ColorRes
        public static final int bright_foreground_material_light = 0x7f040024;
        @ColorRes
        public static final int button_color_connectselector = 0x7f040025;
        @ColorRes
        public static final int button_color_selector = 0x7f040026;
        @ColorRes
        public static final int button_material_dark = 0x7f040027;
        @ColorRes
        public static final int button_material_light = 0x7f040028;
        /**
         * color3 precedes colorAccent because the digit 3 (0x33) is below uppercase A (0x41), so
         * digits, uppercase letters, underscore and lowercase letters sort in that order.
         */
        @ColorRes
        public static final int color3 = 0x7f040029;
        @ColorRes
        public static final int colorAccent = 0x7f04002a;
        @ColorRes
        public static final int colorBg = 0x7f04002b;
        @ColorRes
        public static final int colorPrimary = 0x7f04002c;
        @ColorRes
        public static final int colorPrimaryDark = 0x7f04002d;
        /**
         * color_darkgray follows colorPrimaryDark because at the sixth character P (0x50) is below
         * _ (0x5F). That puts it after every color-plus-uppercase name.
         */
        @ColorRes
        public static final int color_darkgray = 0x7f04002e;
        /**
         * The names corlor1 and corlor2 are used as they stand. They sort after color_darkgray
         * because the third characters compare l (0x6C) below r (0x72), and 1 before 2 gives 0x2f
         * then 0x30.
         */
        @ColorRes
        public static final int corlor1 = 0x7f04002f;
        @ColorRes
        public static final int corlor2 = 0x7f040030;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 0x7f040031;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 0x7f040032;
        @ColorRes
        public static final int dim_foreground_material_dark = 0x7f040033;
        @ColorRes
        public static final int dim_foreground_material_light = 0x7f040034;
        @ColorRes
        public static final int error_color_material = 0x7f040035;
        @ColorRes
        public static final int foreground_material_dark = 0x7f040036;
        @ColorRes
        public static final int foreground_material_light = 0x7f040037;
        @ColorRes
        public static final int highlighted_text_material_dark = 0x7f040038;
        @ColorRes
        public static final int highlighted_text_material_light = 0x7f040039;
        @ColorRes
        public static final int material_blue_grey_800 = 0x7f04003a;
        @ColorRes
        public static final int material_blue_grey_900 = 0x7f04003b;
        @ColorRes
        public static final int material_blue_grey_950 = 0x7f04003c;
        @ColorRes
        public static final int material_deep_teal_200 = 0x7f04003d;
        @ColorRes
        public static final int material_deep_teal_500 = 0x7f04003e;
        @ColorRes
        public static final int material_grey_100 = 0x7f04003f;
        @ColorRes
        public static final int material_grey_300 = 0x7f040040;
        /**
         * material_grey_50 falls between 300 and 600 because digits are compared as characters,
         * not as numbers. 5 is above 3 and below 6, so the values run 100, 300, 50, 600 as 0x3f,
         * 0x40, 0x41, 0x42.
         */
        @ColorRes
        public static final int material_grey_50 = 0x7f040041;
        @ColorRes
        public static final int material_grey_600 = 0x7f040042;
        @ColorRes
        public static final int material_grey_800 = 0x7f040043;
        @ColorRes
        public static final int material_grey_850 = 0x7f040044;
        @ColorRes
        public static final int material_grey_900 = 0x7f040045;
        @ColorRes
        public static final int notification_action_color_filter = 0x7f040046;
        @ColorRes
        public static final int notification_icon_bg_color = 0x7f040047;
        @ColorRes
        public static final int notification_material_background_media_default_color = 0x7f040048;
        /**
         * pack_selectedcolor precedes packname_color_selector and packname_norcolor because at the
         * fifth character _ (0x5F) is below n (0x6E).
         */
        @ColorRes
        public static final int pack_selectedcolor = 0x7f040049;
        @ColorRes
        public static final int packname_color_selector = 0x7f04004a;
        @ColorRes
        public static final int packname_norcolor = 0x7f04004b;
        @ColorRes
        public static final int primary_dark_material_dark = 0x7f04004c;
        @ColorRes
        public static final int primary_dark_material_light = 0x7f04004d;
        @ColorRes
        public static final int primary_material_dark = 0x7f04004e;
        @ColorRes
        public static final int primary_material_light = 0x7f04004f;
        @ColorRes
        public static final int primary_text_default_material_dark = 0x7f040050;
        @ColorRes
        public static final int primary_text_default_material_light = 0x7f040051;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 0x7f040052;
        @ColorRes
        public static final int primary_text_disabled_material_light = 0x7f040053;
        @ColorRes
        public static final int ripple_material_dark = 0x7f040054;
        @ColorRes
        public static final int ripple_material_light = 0x7f040055;
        @ColorRes
        public static final int secondary_text_default_material_dark = 0x7f040056;
        @ColorRes
        public static final int secondary_text_default_material_light = 0x7f040057;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 0x7f040058;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 0x7f040059;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 0x7f04005a;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 0x7f04005b;
        @ColorRes
        public static final int switch_thumb_material_dark = 0x7f04005c;
        @ColorRes
        public static final int switch_thumb_material_light = 0x7f04005d;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 0x7f04005e;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 0x7f04005f;
        @ColorRes
        public static final int tooltip_background_dark = 0x7f040060;
        @ColorRes
        public static final int tooltip_background_light = 0x7f040061;
        @ColorRes
        public static final int txt_white = 0x7f040062;
        /**
         * white_four, white_three and white_two follow alphabetical order, not numeric meaning: f,
         * th and tw ascend, so four is 0x63, three 0x64 and two 0x65.
         */
        @ColorRes
        public static final int white_four = 0x7f040063;
        @ColorRes
        public static final int white_three = 0x7f040064;
        @ColorRes
        public static final int white_two = 0x7f040065;
    }

    public static final class dimen {
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 0x7f050000;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 0x7f050001;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 0x7f050002;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 0x7f050003;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 0x7f050004;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 0x7f050005;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f050006;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f050007;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f050008;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 0x7f050009;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 0x7f05000a;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f05000b;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f05000c;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f05000d;
        @DimenRes
        public static final int abc_action_button_min_height_material = 0x7f05000e;
        @DimenRes
        public static final int abc_action_button_min_width_material = 0x7f05000f;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 0x7f050010;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 0x7f050011;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 0x7f050012;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 0x7f050013;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 0x7f050014;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 0x7f050015;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 0x7f050016;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 0x7f050017;
        @DimenRes
        public static final int abc_control_corner_material = 0x7f050018;
        @DimenRes
        public static final int abc_control_inset_material = 0x7f050019;
        @DimenRes
        public static final int abc_control_padding_material = 0x7f05001a;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 0x7f05001b;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 0x7f05001c;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 0x7f05001d;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 0x7f05001e;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f05001f;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 0x7f050020;
        @DimenRes
        public static final int abc_dialog_min_width_major = 0x7f050021;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 0x7f050022;
        @DimenRes
        public static final int abc_dialog_padding_material = 0x7f050023;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 0x7f050024;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 0x7f050025;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 0x7f050026;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 0x7f050027;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 0x7f050028;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0x7f050029;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0x7f05002a;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0x7f05002b;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 0x7f05002c;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 0x7f05002d;
        @DimenRes
        public static final int abc_floating_window_z = 0x7f05002e;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0x7f05002f;
        @DimenRes
        public static final int abc_panel_menu_list_width = 0x7f050030;
        @DimenRes
        public static final int abc_progress_bar_height_material = 0x7f050031;
        @DimenRes
        public static final int abc_search_view_preferred_height = 0x7f050032;
        @DimenRes
        public static final int abc_search_view_preferred_width = 0x7f050033;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 0x7f050034;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0x7f050035;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 0x7f050036;
        @DimenRes
        public static final int abc_switch_padding = 0x7f050037;
        /**
         * body_1 and body_2 precede button because after the shared b, o (0x6F) is below u (0x75).
         * The digit suffixes then order the two body entries.
         */
        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7f050038;
        @DimenRes
        public static final int abc_text_size_body_2_material = 0x7f050039;
        @DimenRes
        public static final int abc_text_size_button_material = 0x7f05003a;
        @DimenRes
        public static final int abc_text_size_caption_material = 0x7f05003b;
        /**
         * The four display sizes follow digit order 1 to 4, which matches numeric order here
         * because each suffix is a single digit.
         */
        @DimenRes
        public static final int abc_text_size_display_1_material = 0x7f05003c;
        @DimenRes
        public static final int abc_text_size_display_2_material = 0x7f05003d;
        @DimenRes
        public static final int abc_text_size_display_3_material = 0x7f05003e;
        @DimenRes
        public static final int abc_text_size_display_4_material = 0x7f05003f;
        @DimenRes
        public static final int abc_text_size_headline_material = 0x7f050040;
        @DimenRes
        public static final int abc_text_size_large_material = 0x7f050041;
        @DimenRes
        public static final int abc_text_size_medium_material = 0x7f050042;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 0x7f050043;
        @DimenRes
        public static final int abc_text_size_menu_material = 0x7f050044;
        @DimenRes
        public static final int abc_text_size_small_material = 0x7f050045;
        @DimenRes
        public static final int abc_text_size_subhead_material = 0x7f050046;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f050047;
        @DimenRes
        public static final int abc_text_size_title_material = 0x7f050048;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f050049;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 0x7f05004a;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 0x7f05004b;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 0x7f05004c;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 0x7f05004d;
        @DimenRes
        public static final int compat_control_corner_material = 0x7f05004e;
        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f05004f;
        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f050050;
        @DimenRes
        public static final int fastscroll_default_thickness = 0x7f050051;
        @DimenRes
        public static final int fastscroll_margin = 0x7f050052;
        @DimenRes
        public static final int fastscroll_minimum_range = 0x7f050053;
        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f050054;
        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f050055;
        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f050056;
        @DimenRes
        public static final int hint_alpha_material_dark = 0x7f050057;
        @DimenRes
        public static final int hint_alpha_material_light = 0x7f050058;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 0x7f050059;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 0x7f05005a;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f05005b;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f05005c;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f05005d;
        @DimenRes
        public static final int notification_action_icon_size = 0x7f05005e;
        @DimenRes
        public static final int notification_action_text_size = 0x7f05005f;
        @DimenRes
        public static final int notification_big_circle_margin = 0x7f050060;
        @DimenRes
        public static final int notification_content_margin_start = 0x7f050061;
        @DimenRes
        public static final int notification_large_icon_height = 0x7f050062;
        @DimenRes
        public static final int notification_large_icon_width = 0x7f050063;
        @DimenRes
        public static final int notification_main_column_padding_top = 0x7f050064;
        @DimenRes
        public static final int notification_media_narrow_margin = 0x7f050065;
        @DimenRes
        public static final int notification_right_icon_size = 0x7f050066;
        @DimenRes
        public static final int notification_right_side_padding_top = 0x7f050067;
        @DimenRes
        public static final int notification_small_icon_background_padding = 0x7f050068;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f050069;
        @DimenRes
        public static final int notification_subtext_size = 0x7f05006a;
        @DimenRes
        public static final int notification_top_pad = 0x7f05006b;
        @DimenRes
        public static final int notification_top_pad_large_text = 0x7f05006c;
        @DimenRes
        public static final int tooltip_corner_radius = 0x7f05006d;
        @DimenRes
        public static final int tooltip_horizontal_padding = 0x7f05006e;
        @DimenRes
        public static final int tooltip_margin = 0x7f05006f;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 0x7f050070;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 0x7f050071;
        @DimenRes
        public static final int tooltip_vertical_padding = 0x7f050072;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 0x7f050073;
        /**
         * tooltip_y_offset_touch is the last dimension, 0x7f050074. It follows
         * tooltip_y_offset_non_touch because n is below t.
         */
        @DimenRes
        public static final int tooltip_y_offset_touch = 0x7f050074;
    }

    public static final class drawable {
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f060000;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 0x7f060001;
        @DrawableRes
        public static final int abc_btn_borderless_material = 0x7f060002;
        @DrawableRes
        public static final int abc_btn_check_material = 0x7f060003;
        /**
         * _000 precedes _015 because the suffixes have equal length, so comparing them digit by
         * digit agrees with numeric order.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f060004;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f060005;
        @DrawableRes
        public static final int abc_btn_colored_material = 0x7f060006;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 0x7f060007;
        @DrawableRes
        public static final int abc_btn_radio_material = 0x7f060008;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f060009;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f06000a;
        /**
         * _00001 and _00012 have equal length, so character order and numeric order agree, and the
         * entries take consecutive values 0x0b and 0x0c.
         */
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f06000b;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f06000c;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 0x7f06000d;
        @DrawableRes
        public static final int abc_cab_background_top_material = 0x7f06000e;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f06000f;
        @DrawableRes
        public static final int abc_control_background_material = 0x7f060010;
        @DrawableRes
        public static final int abc_dialog_material_background = 0x7f060011;
        @DrawableRes
        public static final int abc_edit_text_material = 0x7f060012;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 0x7f060013;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f060014;
        @DrawableRes
        public static final int abc_ic_clear_material = 0x7f060015;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f060016;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 0x7f060017;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f060018;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f060019;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 0x7f06001a;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f06001b;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f06001c;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f06001d;
        @DrawableRes
        public static final int abc_ic_search_api_material = 0x7f06001e;
        /**
         * The star icons run 16dp, 36dp, 48dp, then the star_half_black set. star_b sorts before
         * star_h because b is below h.
         */
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 0x7f06001f;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 0x7f060020;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 0x7f060021;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 0x7f060022;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 0x7f060023;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 0x7f060024;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 0x7f060025;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 0x7f060026;
        @DrawableRes
        public static final int abc_item_background_holo_light = 0x7f060027;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 0x7f060028;
        @DrawableRes
        public static final int abc_list_focused_holo = 0x7f060029;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 0x7f06002a;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 0x7f06002b;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 0x7f06002c;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f06002d;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 0x7f06002e;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 0x7f06002f;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 0x7f060030;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 0x7f060031;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 0x7f060032;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f060033;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 0x7f060034;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 0x7f060035;
        @DrawableRes
        public static final int abc_ratingbar_material = 0x7f060036;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 0x7f060037;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f060038;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f060039;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f06003a;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f06003b;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f06003c;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 0x7f06003d;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 0x7f06003e;
        @DrawableRes
        public static final int abc_seekbar_track_material = 0x7f06003f;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 0x7f060040;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 0x7f060041;
        @DrawableRes
        public static final int abc_switch_thumb_material = 0x7f060042;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 0x7f060043;
        @DrawableRes
        public static final int abc_tab_indicator_material = 0x7f060044;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f060045;
        @DrawableRes
        public static final int abc_text_cursor_material = 0x7f060046;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 0x7f060047;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 0x7f060048;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f060049;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 0x7f06004a;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 0x7f06004b;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 0x7f06004c;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f06004d;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 0x7f06004e;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f06004f;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f060050;
        @DrawableRes
        public static final int abc_textfield_search_material = 0x7f060051;
        @DrawableRes
        public static final int abc_vector_test = 0x7f060052;
        /**
         * about_topbg is the first entry after the abc_ block because at the third character c
         * (0x63) is below o (0x6F).
         */
        @DrawableRes
        public static final int about_topbg = 0x7f060053;
        @DrawableRes
        public static final int alert_body_bg = 0x7f060054;
        @DrawableRes
        public static final int alert_button_ok = 0x7f060055;
        @DrawableRes
        public static final int alert_button_transparent = 0x7f060056;
        @DrawableRes
        public static final int alert_top_bg = 0x7f060057;
        @DrawableRes
        public static final int alipay = 0x7f060058;
        @DrawableRes
        public static final int arrow = 0x7f060059;
        @DrawableRes
        public static final int button_boder = 0x7f06005a;
        @DrawableRes
        public static final int button_boder_focus = 0x7f06005b;
        @DrawableRes
        public static final int button_focus = 0x7f06005c;
        @DrawableRes
        public static final int button_normal = 0x7f06005d;
        @DrawableRes
        public static final int button_selector = 0x7f06005e;
        @DrawableRes
        public static final int button_wx = 0x7f06005f;
        @DrawableRes
        public static final int button_wx_focus = 0x7f060060;
        @DrawableRes
        public static final int button_wx_nor = 0x7f060061;
        @DrawableRes
        public static final int button_zfb = 0x7f060062;
        @DrawableRes
        public static final int button_zfb_focus = 0x7f060063;
        @DrawableRes
        public static final int choice_line_bg = 0x7f060064;
        @DrawableRes
        public static final int choice_line_bg_focus = 0x7f060065;
        @DrawableRes
        public static final int choice_line_bg_normal = 0x7f060066;
        @DrawableRes
        public static final int color_cursor = 0x7f060067;
        @DrawableRes
        public static final int connected_selector = 0x7f060068;
        @DrawableRes
        public static final int connected_selector_normal = 0x7f060069;
        @DrawableRes
        public static final int home_top_bg = 0x7f06006a;
        @DrawableRes
        public static final int hot = 0x7f06006b;
        @DrawableRes
        public static final int ic_about = 0x7f06006c;
        @DrawableRes
        public static final int ic_about_default = 0x7f06006d;
        @DrawableRes
        public static final int ic_alert_left = 0x7f06006e;
        @DrawableRes
        public static final int ic_alert_right = 0x7f06006f;
        @DrawableRes
        public static final int ic_back = 0x7f060070;
        @DrawableRes
        public static final int ic_buy = 0x7f060071;
        @DrawableRes
        public static final int ic_clear = 0x7f060072;
        @DrawableRes
        public static final int ic_launcher = 0x7f060073;
        @DrawableRes
        public static final int ic_menu_focus = 0x7f060074;
        @DrawableRes
        public static final int ic_menu_normal = 0x7f060075;
        @DrawableRes
        public static final int ic_privacy = 0x7f060076;
        @DrawableRes
        public static final int ic_right = 0x7f060077;
        @DrawableRes
        public static final int ic_small = 0x7f060078;
        @DrawableRes
        public static final int ic_tiaokuan = 0x7f060079;
        @DrawableRes
        public static final int ic_vip = 0x7f06007a;
        @DrawableRes
        public static final int ic_vip_not = 0x7f06007b;
        @DrawableRes
        public static final int ic_vip_tag = 0x7f06007c;
        @DrawableRes
        public static final int ic_wifi_1 = 0x7f06007d;
        @DrawableRes
        public static final int ic_wifi_2 = 0x7f06007e;
        @DrawableRes
        public static final int ic_wifi_3 = 0x7f06007f;
        /**
         * img_01 precedes img_01b because a name that is a prefix of another sorts first. img_01b
         * then precedes img_02 because 1 is below 2 at the sixth character.
         */
        @DrawableRes
        public static final int img_01 = 0x7f060080;
        @DrawableRes
        public static final int img_01b = 0x7f060081;
        @DrawableRes
        public static final int img_02 = 0x7f060082;
        @DrawableRes
        public static final int img_03 = 0x7f060083;
        @DrawableRes
        public static final int img_04 = 0x7f060084;
        @DrawableRes
        public static final int img_05 = 0x7f060085;
        @DrawableRes
        public static final int img_06 = 0x7f060086;
        /**
         * img_540 follows img_06 because the first differing character compares 5 above 0. The
         * comparison never looks at the whole number.
         */
        @DrawableRes
        public static final int img_540 = 0x7f060087;
        @DrawableRes
        public static final int launcher = 0x7f060088;
        @DrawableRes
        public static final int launcher_border = 0x7f060089;
        @DrawableRes
        public static final int launcher_logo = 0x7f06008a;
        @DrawableRes
        public static final int loading_background = 0x7f06008b;
        @DrawableRes
        public static final int loading_progress_bar = 0x7f06008c;
        @DrawableRes
        public static final int menu_focus = 0x7f06008d;
        @DrawableRes
        public static final int menu_nor = 0x7f06008e;
        @DrawableRes
        public static final int menu_selector = 0x7f06008f;
        @DrawableRes
        public static final int notification_action_background = 0x7f060090;
        @DrawableRes
        public static final int notification_bg = 0x7f060091;
        @DrawableRes
        public static final int notification_bg_low = 0x7f060092;
        @DrawableRes
        public static final int notification_bg_low_normal = 0x7f060093;
        @DrawableRes
        public static final int notification_bg_low_pressed = 0x7f060094;
        @DrawableRes
        public static final int notification_bg_normal = 0x7f060095;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 0x7f060096;
        @DrawableRes
        public static final int notification_icon_background = 0x7f060097;
        @DrawableRes
        public static final int notification_template_icon_bg = 0x7f060098;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 0x7f060099;
        @DrawableRes
        public static final int notification_tile_bg = 0x7f06009a;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 0x7f06009b;
        @DrawableRes
        public static final int pack_hotselector = 0x7f06009c;
        @DrawableRes
        public static final int pack_hotselector_focus = 0x7f06009d;
        @DrawableRes
        public static final int pack_selectedbg = 0x7f06009e;
        @DrawableRes
        public static final int pack_selector = 0x7f06009f;
        @DrawableRes
        public static final int pack_selector_focus = 0x7f0600a0;
        @DrawableRes
        public static final int pack_selector_normal = 0x7f0600a1;
        @DrawableRes
        public static final int pack_selector_trans = 0x7f0600a2;
        @DrawableRes
        public static final int packtime_bg = 0x7f0600a3;
        @DrawableRes
        public static final int pay_btn_selector = 0x7f0600a4;
        @DrawableRes
        public static final int pay_item_focus = 0x7f0600a5;
        @DrawableRes
        public static final int pay_item_nor = 0x7f0600a6;
        @DrawableRes
        public static final int paymenu_bg = 0x7f0600a7;
        @DrawableRes
        public static final int personal_topbg = 0x7f0600a8;
        @DrawableRes
        public static final int personal_whitebg = 0x7f0600a9;
        @DrawableRes
        public static final int qr_default = 0x7f0600aa;
        @DrawableRes
        public static final int qralert_body_bg = 0x7f0600ab;
        @DrawableRes
        public static final int qrcode_bg = 0x7f0600ac;
        @DrawableRes
        public static final int rightmenu_selector = 0x7f0600ad;
        /**
         * select01 through select05 take consecutive values 0xae to 0xb2 because their two-digit
         * suffixes share length.
         */
        @DrawableRes
        public static final int select01 = 0x7f0600ae;
        @DrawableRes
        public static final int select02 = 0x7f0600af;
        @DrawableRes
        public static final int select03 = 0x7f0600b0;
        @DrawableRes
        public static final int select04 = 0x7f0600b1;
        @DrawableRes
        public static final int select05 = 0x7f0600b2;
        /**
         * switch_off precedes switch_on because after switch_o the next characters compare f
         * (0x66) below n (0x6E).
         */
        @DrawableRes
        public static final int switch_off = 0x7f0600b3;
        @DrawableRes
        public static final int switch_on = 0x7f0600b4;
        @DrawableRes
        public static final int tooltip_frame_dark = 0x7f0600b5;
        @DrawableRes
        public static final int tooltip_frame_light = 0x7f0600b6;
        /**
         * The name upgade_icon is used as it stands. Lookups must spell it exactly so, because a
         * name with different letters sorts into a different place and is not this constant.
         */
        @DrawableRes
        public static final int upgade_icon = 0x7f0600b7;
        @DrawableRes
        public static final int user_tips_bg = 0x7f0600b8;
        @DrawableRes
        public static final int vip_tagbg = 0x7f0600b9;
        @DrawableRes
        public static final int wechat = 0x7f0600ba;
        /**
         * white_radius_border, 0x7f0600bb, sits two entries from the end of the drawables.
         * Anything inserted before it in name order moves it and every later value up by one.
         */
        @DrawableRes
        public static final int white_radius_border = 0x7f0600bb;
        @DrawableRes
        public static final int wx = 0x7f0600bc;
        @DrawableRes
        public static final int zfb = 0x7f0600bd;
    }

    public static final class id {
        /**
         * The all-uppercase names ALT, CTRL, FUNCTION, META, SHIFT and SYM open the block because
         * uppercase letters sort below every lowercase letter.
         */
        @IdRes
        public static final int ALT = 0x7f070000;
        @IdRes
        public static final int CTRL = 0x7f070001;
        @IdRes
        public static final int FUNCTION = 0x7f070002;
        @IdRes
        public static final int META = 0x7f070003;
        @IdRes
        public static final int SHIFT = 0x7f070004;
        @IdRes
        public static final int SYM = 0x7f070005;
        @IdRes
        public static final int action0 = 0x7f070006;
        @IdRes
        public static final int action_bar = 0x7f070007;
        @IdRes
        public static final int action_bar_activity_content = 0x7f070008;
        @IdRes
        public static final int action_bar_container = 0x7f070009;
        @IdRes
        public static final int action_bar_root = 0x7f07000a;
        @IdRes
        public static final int action_bar_spinner = 0x7f07000b;
        @IdRes
        public static final int action_bar_subtitle = 0x7f07000c;
        @IdRes
        public static final int action_bar_title = 0x7f07000d;
        @IdRes
        public static final int action_container = 0x7f07000e;
        @IdRes
        public static final int action_context_bar = 0x7f07000f;
        @IdRes
        public static final int action_divider = 0x7f070010;
        @IdRes
        public static final int action_image = 0x7f070011;
        @IdRes
        public static final int action_menu_divider = 0x7f070012;
        @IdRes
        public static final int action_menu_presenter = 0x7f070013;
        @IdRes
        public static final int action_mode_bar = 0x7f070014;
        @IdRes
        public static final int action_mode_bar_stub = 0x7f070015;
        @IdRes
        public static final int action_mode_close_button = 0x7f070016;
        @IdRes
        public static final int action_text = 0x7f070017;
        @IdRes
        public static final int actions = 0x7f070018;
        @IdRes
        public static final int activity_chooser_view_content = 0x7f070019;
        @IdRes
        public static final int add = 0x7f07001a;
        @IdRes
        public static final int alertTitle = 0x7f07001b;
        @IdRes
        public static final int always = 0x7f07001c;
        @IdRes
        public static final int async = 0x7f07001d;
        @IdRes
        public static final int barrier = 0x7f07001e;
        @IdRes
        public static final int beginning = 0x7f07001f;
        @IdRes
        public static final int blocking = 0x7f070020;
        @IdRes
        public static final int bottom = 0x7f070021;
        /**
         * btCheck through btReg precede the bt_ names because the uppercase letter after bt is
         * below _ (0x5F). Among themselves they order C, C, L, P, Q, R.
         */
        @IdRes
        public static final int btCheck = 0x7f070022;
        @IdRes
        public static final int btConnect = 0x7f070023;
        @IdRes
        public static final int btLogin = 0x7f070024;
        @IdRes
        public static final int btPay = 0x7f070025;
        @IdRes
        public static final int btQuit = 0x7f070026;
        @IdRes
        public static final int btReg = 0x7f070027;
        @IdRes
        public static final int bt_alipay = 0x7f070028;
        @IdRes
        public static final int bt_wxpay = 0x7f070029;
        @IdRes
        public static final int buttonPanel = 0x7f07002a;
        @IdRes
        public static final int cancel_action = 0x7f07002b;
        @IdRes
        public static final int chains = 0x7f07002c;
        @IdRes
        public static final int checkbox = 0x7f07002d;
        @IdRes
        public static final int chronometer = 0x7f07002e;
        @IdRes
        public static final int collapseActionView = 0x7f07002f;
        @IdRes
        public static final int connectView = 0x7f070030;
        @IdRes
        public static final int contentPanel = 0x7f070031;
        @IdRes
        public static final int custom = 0x7f070032;
        @IdRes
        public static final int customPanel = 0x7f070033;
        @IdRes
        public static final int decor_content_parent = 0x7f070034;
        @IdRes
        public static final int default_activity_button = 0x7f070035;
        @IdRes
        public static final int dimensions = 0x7f070036;
        @IdRes
        public static final int direct = 0x7f070037;
        @IdRes
        public static final int disableHome = 0x7f070038;
        @IdRes
        public static final int edit_query = 0x7f070039;
        @IdRes
        public static final int end = 0x7f07003a;
        @IdRes
        public static final int end_padder = 0x7f07003b;
        /**
         * et_p1 and et_p2 precede et_password because the digits 1 and 2 (0x31, 0x32) are below
         * lowercase a (0x61).
         */
        @IdRes
        public static final int et_account = 0x7f07003c;
        @IdRes
        public static final int et_p1 = 0x7f07003d;
        @IdRes
        public static final int et_p2 = 0x7f07003e;
        @IdRes
        public static final int et_password = 0x7f07003f;
        @IdRes
        public static final int expand_activities_button = 0x7f070040;
        @IdRes
        public static final int expanded_menu = 0x7f070041;
        /**
         * flRoot precedes fl_code, fl_paydone and fl_repay for the same reason as the bt entries:
         * uppercase R (0x52) is below _ (0x5F).
         */
        @IdRes
        public static final int flRoot = 0x7f070042;
        @IdRes
        public static final int fl_code = 0x7f070043;
        @IdRes
        public static final int fl_paydone = 0x7f070044;
        @IdRes
        public static final int fl_repay = 0x7f070045;
        @IdRes
        public static final int forever = 0x7f070046;
        @IdRes
        public static final int gone = 0x7f070047;
        @IdRes
        public static final int groups = 0x7f070048;
        @IdRes
        public static final int home = 0x7f070049;
        @IdRes
        public static final int homeAsUp = 0x7f07004a;
        @IdRes
        public static final int icon = 0x7f07004b;
        @IdRes
        public static final int icon_group = 0x7f07004c;
        @IdRes
        public static final int ifRoom = 0x7f07004d;
        @IdRes
        public static final int image = 0x7f07004e;
        @IdRes
        public static final int info = 0x7f07004f;
        @IdRes
        public static final int invisible = 0x7f070050;
        @IdRes
        public static final int italic = 0x7f070051;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 0x7f070052;
        /**
         * The iv names with an uppercase letter run China, Free, Left, Menu, Right, Select,
         * Switch, and only then iv_qrcode, because _ sorts after every uppercase letter.
         */
        @IdRes
        public static final int ivChina = 0x7f070053;
        @IdRes
        public static final int ivFree = 0x7f070054;
        @IdRes
        public static final int ivLeft = 0x7f070055;
        @IdRes
        public static final int ivMenu = 0x7f070056;
        @IdRes
        public static final int ivRight = 0x7f070057;
        @IdRes
        public static final int ivSelect = 0x7f070058;
        @IdRes
        public static final int ivSwitch = 0x7f070059;
        @IdRes
        public static final int iv_qrcode = 0x7f07005a;
        @IdRes
        public static final int left = 0x7f07005b;
        @IdRes
        public static final int line1 = 0x7f07005c;
        @IdRes
        public static final int line3 = 0x7f07005d;
        @IdRes
        public static final int listMode = 0x7f07005e;
        @IdRes
        public static final int list_item = 0x7f07005f;
        @IdRes
        public static final int llTips = 0x7f070060;
        @IdRes
        public static final int media_actions = 0x7f070061;
        @IdRes
        public static final int message = 0x7f070062;
        @IdRes
        public static final int middle = 0x7f070063;
        @IdRes
        public static final int multiply = 0x7f070064;
        @IdRes
        public static final int name = 0x7f070065;
        @IdRes
        public static final int never = 0x7f070066;
        @IdRes
        public static final int none = 0x7f070067;
        @IdRes
        public static final int normal = 0x7f070068;
        @IdRes
        public static final int notificationProgress = 0x7f070069;
        @IdRes
        public static final int notification_background = 0x7f07006a;
        @IdRes
        public static final int notification_main_column = 0x7f07006b;
        @IdRes
        public static final int notification_main_column_container = 0x7f07006c;
        @IdRes
        public static final int packed = 0x7f07006d;
        @IdRes
        public static final int parent = 0x7f07006e;
        @IdRes
        public static final int parentPanel = 0x7f07006f;
        @IdRes
        public static final int pb = 0x7f070070;
        @IdRes
        public static final int percent = 0x7f070071;
        @IdRes
        public static final int progress_circular = 0x7f070072;
        @IdRes
        public static final int progress_horizontal = 0x7f070073;
        @IdRes
        public static final int radio = 0x7f070074;
        @IdRes
        public static final int rcvLine = 0x7f070075;
        @IdRes
        public static final int rcvPack = 0x7f070076;
        @IdRes
        public static final int right = 0x7f070077;
        @IdRes
        public static final int right_icon = 0x7f070078;
        @IdRes
        public static final int right_side = 0x7f070079;
        @IdRes
        public static final int rlAbout = 0x7f07007a;
        @IdRes
        public static final int rlBuy = 0x7f07007b;
        @IdRes
        public static final int rlClear = 0x7f07007c;
        @IdRes
        public static final int rl_title = 0x7f07007d;
        @IdRes
        public static final int screen = 0x7f07007e;
        @IdRes
        public static final int scrollIndicatorDown = 0x7f07007f;
        @IdRes
        public static final int scrollIndicatorUp = 0x7f070080;
        @IdRes
        public static final int scrollView = 0x7f070081;
        @IdRes
        public static final int search_badge = 0x7f070082;
        @IdRes
        public static final int search_bar = 0x7f070083;
        @IdRes
        public static final int search_button = 0x7f070084;
        @IdRes
        public static final int search_close_btn = 0x7f070085;
        @IdRes
        public static final int search_edit_frame = 0x7f070086;
        @IdRes
        public static final int search_go_btn = 0x7f070087;
        @IdRes
        public static final int search_mag_icon = 0x7f070088;
        @IdRes
        public static final int search_plate = 0x7f070089;
        @IdRes
        public static final int search_src_text = 0x7f07008a;
        @IdRes
        public static final int search_voice_btn = 0x7f07008b;
        @IdRes
        public static final int select_dialog_listview = 0x7f07008c;
        @IdRes
        public static final int shortcut = 0x7f07008d;
        @IdRes
        public static final int showCustom = 0x7f07008e;
        @IdRes
        public static final int showHome = 0x7f07008f;
        @IdRes
        public static final int showTitle = 0x7f070090;
        @IdRes
        public static final int spacer = 0x7f070091;
        @IdRes
        public static final int split_action_bar = 0x7f070092;
        @IdRes
        public static final int spread = 0x7f070093;
        @IdRes
        public static final int spread_inside = 0x7f070094;
        @IdRes
        public static final int src_atop = 0x7f070095;
        @IdRes
        public static final int src_in = 0x7f070096;
        @IdRes
        public static final int src_over = 0x7f070097;
        @IdRes
        public static final int standard = 0x7f070098;
        @IdRes
        public static final int start = 0x7f070099;
        @IdRes
        public static final int status_bar_latest_event_content = 0x7f07009a;
        @IdRes
        public static final int submenuarrow = 0x7f07009b;
        @IdRes
        public static final int submit_area = 0x7f07009c;
        @IdRes
        public static final int tabMode = 0x7f07009d;
        @IdRes
        public static final int text = 0x7f07009e;
        @IdRes
        public static final int text2 = 0x7f07009f;
        @IdRes
        public static final int textSpacerNoButtons = 0x7f0700a0;
        @IdRes
        public static final int textSpacerNoTitle = 0x7f0700a1;
        @IdRes
        public static final int time = 0x7f0700a2;
        /**
         * This view id title, 0x7f0700a3, is a different number from the attribute title. Code
         * that finds a view with it must use this nested class.
         */
        @IdRes
        public static final int title = 0x7f0700a3;
        @IdRes
        public static final int titleDividerNoCustom = 0x7f0700a4;
        @IdRes
        public static final int title_template = 0x7f0700a5;
        @IdRes
        public static final int toast_icon = 0x7f0700a6;
        @IdRes
        public static final int toast_root = 0x7f0700a7;
        @IdRes
        public static final int toast_text = 0x7f0700a8;
        @IdRes
        public static final int top = 0x7f0700a9;
        @IdRes
        public static final int topPanel = 0x7f0700aa;
        @IdRes
        public static final int topSelected = 0x7f0700ab;
        @IdRes
        public static final int tvExpire = 0x7f0700ac;
        @IdRes
        public static final int tvLineName = 0x7f0700ad;
        @IdRes
        public static final int tvPackName = 0x7f0700ae;
        @IdRes
        public static final int tvPackPrice = 0x7f0700af;
        @IdRes
        public static final int tvPackTime = 0x7f0700b0;
        @IdRes
        public static final int tvRemember = 0x7f0700b1;
        @IdRes
        public static final int tvSelectLine = 0x7f0700b2;
        @IdRes
        public static final int tvSwitch = 0x7f0700b3;
        @IdRes
        public static final int tvToLine = 0x7f0700b4;
        /**
         * tvUsername, 0x7f0700b5, and tv_username, 0x7f0700c7, are two distinct ids that differ
         * only in case and underscore. They are not interchangeable when looking up a view.
         */
        @IdRes
        public static final int tvUsername = 0x7f0700b5;
        @IdRes
        public static final int tv_bottom = 0x7f0700b6;
        @IdRes
        public static final int tv_cancel = 0x7f0700b7;
        @IdRes
        public static final int tv_left2 = 0x7f0700b8;
        @IdRes
        public static final int tv_left7 = 0x7f0700b9;
        @IdRes
        public static final int tv_loading = 0x7f0700ba;
        @IdRes
        public static final int tv_message = 0x7f0700bb;
        @IdRes
        public static final int tv_ok = 0x7f0700bc;
        @IdRes
        public static final int tv_payaccount = 0x7f0700bd;
        @IdRes
        public static final int tv_paydone = 0x7f0700be;
        @IdRes
        public static final int tv_paymoney = 0x7f0700bf;
        @IdRes
        public static final int tv_payorder = 0x7f0700c0;
        @IdRes
        public static final int tv_paypack = 0x7f0700c1;
        @IdRes
        public static final int tv_paytitle = 0x7f0700c2;
        @IdRes
        public static final int tv_paytype = 0x7f0700c3;
        @IdRes
        public static final int tv_progress = 0x7f0700c4;
        @IdRes
        public static final int tv_repay = 0x7f0700c5;
        @IdRes
        public static final int tv_title = 0x7f0700c6;
        @IdRes
        public static final int tv_username = 0x7f0700c7;
        @IdRes
        public static final int tv_version = 0x7f0700c8;
        @IdRes
        public static final int uniform = 0x7f0700c9;
        @IdRes
        public static final int up = 0x7f0700ca;
        @IdRes
        public static final int useLogo = 0x7f0700cb;
        @IdRes
        public static final int userIcon = 0x7f0700cc;
        @IdRes
        public static final int v_sprite = 0x7f0700cd;
        @IdRes
        public static final int vipTag = 0x7f0700ce;
        @IdRes
        public static final int withText = 0x7f0700cf;
        @IdRes
        public static final int wrap = 0x7f0700d0;
        /**
         * wrap_content follows wrap because a name that is a prefix of another sorts first. It is
         * the last id, 0x7f0700d1.
         */
        @IdRes
        public static final int wrap_content = 0x7f0700d1;
    }

    public static final class integer {
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 0x7f080000;
        @IntegerRes
        public static final int abc_config_activityShortDur = 0x7f080001;
        @IntegerRes
        public static final int cancel_button_image_alpha = 0x7f080002;
        @IntegerRes
        public static final int config_tooltipAnimTime = 0x7f080003;
        /**
         * status_bar_notification_info_maxnum is the last integer, 0x7f080004, after the cancel_
         * and config_ names because s follows c.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 0x7f080004;
    }

    public static final class string {
        /**
         * abc_action_bar_home_description precedes abc_action_bar_home_description_format because
         * a name that is a prefix of a longer one sorts first.
         */
        @StringRes
        public static final int abc_action_bar_home_description = 0x7f0d0000;
        @StringRes
        public static final int abc_action_bar_home_description_format = 0x7f0d0001;
        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 0x7f0d0002;
        @StringRes
        public static final int abc_action_bar_up_description = 0x7f0d0003;
        @StringRes
        public static final int abc_action_menu_overflow_description = 0x7f0d0004;
        @StringRes
        public static final int abc_action_mode_done = 0x7f0d0005;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 0x7f0d0006;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 0x7f0d0007;
        @StringRes
        public static final int abc_capital_off = 0x7f0d0008;
        @StringRes
        public static final int abc_capital_on = 0x7f0d0009;
        @StringRes
        public static final int abc_font_family_body_1_material = 0x7f0d000a;
        @StringRes
        public static final int abc_font_family_body_2_material = 0x7f0d000b;
        @StringRes
        public static final int abc_font_family_button_material = 0x7f0d000c;
        @StringRes
        public static final int abc_font_family_caption_material = 0x7f0d000d;
        @StringRes
        public static final int abc_font_family_display_1_material = 0x7f0d000e;
        @StringRes
        public static final int abc_font_family_display_2_material = 0x7f0d000f;
        @StringRes
        public static final int abc_font_family_display_3_material = 0x7f0d0010;
        @StringRes
        public static final int abc_font_family_display_4_material = 0x7f0d0011;
        @StringRes
        public static final int abc_font_family_headline_material = 0x7f0d0012;
        @StringRes
        public static final int abc_font_family_menu_material = 0x7f0d0013;
        @StringRes
        public static final int abc_font_family_subhead_material = 0x7f0d0014;
        @StringRes
        public static final int abc_font_family_title_material = 0x7f0d0015;
        @StringRes
        public static final int abc_search_hint = 0x7f0d0016;
        @StringRes
        public static final int abc_searchview_description_clear = 0x7f0d0017;
        @StringRes
        public static final int abc_searchview_description_query = 0x7f0d0018;
        @StringRes
        public static final int abc_searchview_description_search = 0x7f0d0019;
        @StringRes
        public static final int abc_searchview_description_submit = 0x7f0d001a;
        @StringRes
        public static final int abc_searchview_description_voice = 0x7f0d001b;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 0x7f0d001c;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 0x7f0d001d;
        @StringRes
        public static final int abc_toolbar_collapse_description = 0x7f0d001e;
        /**
         * about_one, about_three and about_two are ordered alphabetically, o then th then tw, not
         * by the counting order their names suggest. They take values 0x1f, 0x20 and 0x21.
         */
        @StringRes
        public static final int about_one = 0x7f0d001f;
        @StringRes
        public static final int about_three = 0x7f0d0020;
        @StringRes
        public static final int about_two = 0x7f0d0021;
        @StringRes
        public static final int app_name = 0x7f0d0022;
        @StringRes
        public static final int forward_success = 0x7f0d0023;
        @StringRes
        public static final int home_route = 0x7f0d0024;
        /**
         * The http_exception_ entries run connect_timeout, download_error, host, network,
         * parse_error, read_timeout, unknow_error, url and write in plain character order. The
         * name unknow_error is used as it stands.
         */
        @StringRes
        public static final int http_exception_connect_timeout = 0x7f0d0025;
        @StringRes
        public static final int http_exception_download_error = 0x7f0d0026;
        @StringRes
        public static final int http_exception_host = 0x7f0d0027;
        @StringRes
        public static final int http_exception_network = 0x7f0d0028;
        @StringRes
        public static final int http_exception_parse_error = 0x7f0d0029;
        @StringRes
        public static final int http_exception_read_timeout = 0x7f0d002a;
        @StringRes
        public static final int http_exception_unknow_error = 0x7f0d002b;
        @StringRes
        public static final int http_exception_url = 0x7f0d002c;
        @StringRes
        public static final int http_exception_write = 0x7f0d002d;
        @StringRes
        public static final int invalid_server = 0x7f0d002e;
        @StringRes
        public static final int nat_no_root = 0x7f0d002f;
        /**
         * The permission_ entries order cancel, message_, resume, setting, title_. Within message_
         * and title_, permission_failed precedes permission_rationale because f is below r.
         */
        @StringRes
        public static final int permission_cancel = 0x7f0d0030;
        @StringRes
        public static final int permission_message_permission_failed = 0x7f0d0031;
        @StringRes
        public static final int permission_message_permission_rationale = 0x7f0d0032;
        @StringRes
        public static final int permission_resume = 0x7f0d0033;
        @StringRes
        public static final int permission_setting = 0x7f0d0034;
        @StringRes
        public static final int permission_title_permission_failed = 0x7f0d0035;
        @StringRes
        public static final int permission_title_permission_rationale = 0x7f0d0036;
        @StringRes
        public static final int reboot_required = 0x7f0d0037;
        @StringRes
        public static final int search_menu_title = 0x7f0d0038;
        @StringRes
        public static final int service_failed = 0x7f0d0039;
        @StringRes
        public static final int stat_summary = 0x7f0d003a;
        @StringRes
        public static final int status_bar_notification_info_overflow = 0x7f0d003b;
        /**
         * traffic_summary is the last string, 0x7f0d003c. It follows stat_summary and
         * status_bar_notification_info_overflow because t is above s.
         */
        @StringRes
        public static final int traffic_summary = 0x7f0d003c;
    }
}
