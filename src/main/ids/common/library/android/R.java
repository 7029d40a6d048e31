package common.library.android;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int core_fade_full_to_none = 2130771992;
        public static int core_fade_none_to_full = 2130771993;
        public static int core_none = 2130771994;
        public static int core_slide_center_to_end = 2130771995;
        public static int core_slide_center_to_start = 2130771996;
        public static int core_slide_end_to_center = 2130771997;
        public static int core_slide_start_to_center = 2130771998;

        private anim() {
        }
    }

    public static final class attr {
        public static int clip_mode = 2130968812;
        public static int clip_roundCorners_radius = 2130968813;
        public static int clip_roundCorners_radiusBottomEnd = 2130968814;
        public static int clip_roundCorners_radiusBottomStart = 2130968815;
        public static int clip_roundCorners_radiusTopEnd = 2130968816;
        public static int clip_roundCorners_radiusTopStart = 2130968817;
        public static int core___color__background__default = 2130968932;
        public static int core___color__background__disabled = 2130968933;
        public static int core___color__background__stateful = 2130968934;
        public static int core___color__background__stateless = 2130968935;
        public static int core___color__error__default = 2130968936;
        public static int core___color__error__disabled = 2130968937;
        public static int core___color__error__stateful = 2130968938;
        public static int core___color__error__stateless = 2130968939;
        public static int core___color__on_background__default = 2130968940;
        public static int core___color__on_background__disabled = 2130968941;
        public static int core___color__on_background__stateful = 2130968942;
        public static int core___color__on_background__stateless = 2130968943;
        public static int core___color__on_error__default = 2130968944;
        public static int core___color__on_error__disabled = 2130968945;
        public static int core___color__on_error__stateful = 2130968946;
        public static int core___color__on_error__stateless = 2130968947;
        public static int core___color__on_primary__default = 2130968948;
        public static int core___color__on_primary__disabled = 2130968949;
        public static int core___color__on_primary__stateful = 2130968950;
        public static int core___color__on_primary__stateless = 2130968951;
        public static int core___color__on_secondary__default = 2130968952;
        public static int core___color__on_secondary__disabled = 2130968953;
        public static int core___color__on_secondary__stateful = 2130968954;
        public static int core___color__on_secondary__stateless = 2130968955;
        public static int core___color__on_surface__default = 2130968956;
        public static int core___color__on_surface__disabled = 2130968957;
        public static int core___color__on_surface__stateful = 2130968958;
        public static int core___color__on_surface__stateless = 2130968959;
        public static int core___color__primary__default = 2130968960;
        public static int core___color__primary__disabled = 2130968961;
        public static int core___color__primary__stateful = 2130968962;
        public static int core___color__primary__stateless = 2130968963;
        public static int core___color__primary_variant__default = 2130968964;
        public static int core___color__primary_variant__disabled = 2130968965;
        public static int core___color__primary_variant__stateful = 2130968966;
        public static int core___color__primary_variant__stateless = 2130968967;
        public static int core___color__secondary__default = 2130968968;
        public static int core___color__secondary__disabled = 2130968969;
        public static int core___color__secondary__stateful = 2130968970;
        public static int core___color__secondary__stateless = 2130968971;
        public static int core___color__secondary_variant__default = 2130968972;
        public static int core___color__secondary_variant__disabled = 2130968973;
        public static int core___color__secondary_variant__stateful = 2130968974;
        public static int core___color__secondary_variant__stateless = 2130968975;
        public static int core___color__surface__default = 2130968976;
        public static int core___color__surface__disabled = 2130968977;
        public static int core___color__surface__stateful = 2130968978;
        public static int core___color__surface__stateless = 2130968979;
        public static int crop_animationDuration = 2130968997;
        public static int crop_animationEnabled = 2130968998;
        public static int crop_compressionFormat = 2130968999;
        public static int crop_enabled = 2130969000;
        public static int crop_frameColor = 2130969001;
        public static int crop_frameInitialScale = 2130969002;
        public static int crop_frameMinimumSize = 2130969003;
        public static int crop_frameThickness = 2130969004;
        public static int crop_guideColor = 2130969005;
        public static int crop_guideDisplay = 2130969006;
        public static int crop_guideThickness = 2130969007;
        public static int crop_handleColor = 2130969008;
        public static int crop_handleDisplay = 2130969009;
        public static int crop_handleShadowsEnabled = 2130969010;
        public static int crop_handleSize = 2130969011;
        public static int crop_mode = 2130969012;
        public static int crop_overlayColor = 2130969013;
        public static int crop_src = 2130969014;
        public static int crop_touchPadding = 2130969015;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int core___background__stateful = 2131099780;
        public static int core___error__stateful = 2131099781;
        public static int core___on_background__stateful = 2131099782;
        public static int core___on_error__stateful = 2131099783;
        public static int core___on_primary__stateful = 2131099784;
        public static int core___on_secondary__stateful = 2131099785;
        public static int core___on_surface__stateful = 2131099786;
        public static int core___primary__stateful = 2131099787;
        public static int core___primary_selector = 2131099788;
        public static int core___primary_variant__stateful = 2131099789;
        public static int core___secondary__stateful = 2131099790;
        public static int core___secondary_variant__stateful = 2131099791;
        public static int core___surface__stateful = 2131099792;
        public static int core_color_icons = 2131099793;
        public static int core_color_main = 2131099794;
        public static int core_color_primary = 2131099795;
        public static int translucent = 2131100506;
        public static int transparent = 2131100507;
        public static int transparent_bg = 2131100508;
        public static int white = 2131100517;

        private color() {
        }
    }

    public static final class dimen {
        public static int core___button__max_width = 2131165279;
        public static int core___button__min_size = 2131165280;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int core___build = 2131230959;

        private drawable() {
        }
    }

    public static final class font {
        public static int euclid_circular_b_medium = 2131296256;
        public static int euclid_circular_b_regular = 2131296257;
        public static int euclid_circular_b_semi_bold = 2131296258;

        private font() {
        }
    }

    public static final class id {
        public static int always = 2131362036;
        public static int cancel = 2131362156;
        public static int circle = 2131362247;
        public static int circleSquare = 2131362248;
        public static int confirm = 2131362299;
        public static int custom = 2131362438;
        public static int fitImage = 2131362689;
        public static int free = 2131362700;
        public static int header = 2131362738;
        public static int jpeg = 2131362898;
        public static int never = 2131363275;
        public static int none = 2131363294;
        public static int onTouch = 2131363327;
        public static int png = 2131363568;
        public static int ratio16x9 = 2131363948;
        public static int ratio3x4 = 2131363949;
        public static int ratio4x3 = 2131363950;
        public static int ratio9x16 = 2131363951;
        public static int roundCorners = 2131364079;
        public static int square = 2131364254;
        public static int stub___content = 2131364277;
        public static int stub___icon = 2131364278;
        public static int stub___label = 2131364279;
        public static int stub___name = 2131364280;
        public static int title = 2131364402;
        public static int widget___swipe_refresh_layout__on_refresh = 2131364833;
        public static int widget__adapter_view__on_item_selected = 2131364834;
        public static int widget__compound_button___on_checked_change = 2131364835;
        public static int widget__recycler_view___spacing_decoration__edges = 2131364836;
        public static int widget__recycler_view___spacing_decoration__mode = 2131364837;
        public static int widget__recycler_view___spacing_decoration__offset_mode = 2131364838;
        public static int widget__recycler_view___spacing_decoration__padding = 2131364839;
        public static int widget__recycler_view___spacing_decoration__spacing = 2131364840;
        public static int widget__text_view__on_editor_action = 2131364841;
        public static int widget__text_view__on_text_changed = 2131364842;
        public static int widget__view___on_system_ui_visibility_change = 2131364843;
        public static int widget__view__on_click = 2131364844;
        public static int widget__view__on_focus_changed = 2131364845;

        private id() {
        }
    }

    public static final class layout {
        public static int dialog_alert = 2131558452;
        public static int stub = 2131558912;

        private layout() {
        }
    }

    public static final class string {
        public static int core___not_implemented = 2132017321;
        public static int stub___label = 2132018422;

        private string() {
        }
    }

    public static final class style {
        public static int Application_Design_Body1_TextAppearance_Black = 2132082706;
        public static int Application_Design_Button = 2132082720;
        public static int Application_Design_Button_Primary = 2132082730;
        public static int Application_Design_Button_TextAppearance = 2132082741;
        public static int Application_Design_Button_Text_Gray = 2132082739;
        public static int Application_Design_H5_TextAppearance_Black = 2132082760;
        public static int Core_Overlay_Toolbar = 2132083083;
        public static int Core_Theme_Light_NoActionBar = 2132083084;
        public static int Core_Toolbar = 2132083085;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] ClipPathLayout = {2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817};
        public static int ClipPathLayout_clip_mode = 0;
        public static int ClipPathLayout_clip_roundCorners_radius = 1;
        public static int ClipPathLayout_clip_roundCorners_radiusBottomEnd = 2;
        public static int ClipPathLayout_clip_roundCorners_radiusBottomStart = 3;
        public static int ClipPathLayout_clip_roundCorners_radiusTopEnd = 4;
        public static int ClipPathLayout_clip_roundCorners_radiusTopStart = 5;
        public static int[] CropImageView = {2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002,
                2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010,
                2130969011, 2130969012, 2130969013, 2130969014, 2130969015};
        public static int CropImageView_crop_animationDuration = 0;
        public static int CropImageView_crop_animationEnabled = 1;
        public static int CropImageView_crop_compressionFormat = 2;
        public static int CropImageView_crop_enabled = 3;
        public static int CropImageView_crop_frameColor = 4;
        public static int CropImageView_crop_frameInitialScale = 5;
        public static int CropImageView_crop_frameMinimumSize = 6;
        public static int CropImageView_crop_frameThickness = 7;
        public static int CropImageView_crop_guideColor = 8;
        public static int CropImageView_crop_guideDisplay = 9;
        public static int CropImageView_crop_guideThickness = 10;
        public static int CropImageView_crop_handleColor = 11;
        public static int CropImageView_crop_handleDisplay = 12;
        public static int CropImageView_crop_handleShadowsEnabled = 13;
        public static int CropImageView_crop_handleSize = 14;
        public static int CropImageView_crop_mode = 15;
        public static int CropImageView_crop_overlayColor = 16;
        public static int CropImageView_crop_src = 17;
        public static int CropImageView_crop_touchPadding = 18;

        private styleable() {
        }
    }
}
