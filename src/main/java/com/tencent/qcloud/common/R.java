package com.tencent.qcloud.common;

public final class R
{
    public static final class attr
    {
        public static final int loading_color = 2130772259;
        public static final int loading_speed = 2130772261;
        public static final int loading_width = 2130772258;
        public static final int shadow_position = 2130772260;
    
        public attr()
        {
        }
    }


    public static final class color
    {
    
        public static final int rotate_loading_color = 2131624124;
    
        public color()
        {
        }
    }


    public static final class id
    {
    
        public static final int dialog_loading_img = 2131689767;
        public static final int pb_rotate_loading = 2131689752;
        public static final int tv_dialog_loading = 2131689751;
    
        public id()
        {
        }
    }


    public static final class layout
    {
    
        public static final int dialog_video_loading = 2130968653;
    
        public layout()
        {
        }
    }


    public static final class string
    {
    
        public static final int app_name = 2131230823;
        public static final int tencent_dialog_loading = 2131231454;
    
        public string()
        {
        }
    }

    public static final class style
    {
    
        public static final int im_loading_dialog = 2131427734;
    
        public style()
        {
        }
    }


    public static final class styleable
    {
    
        public static final int RotateLoading[] = {
            2130772258, 2130772259, 2130772260, 2130772261
        };
    
        public static final int RotateLoading_loading_color = 1;
        public static final int RotateLoading_loading_speed = 3;
        public static final int RotateLoading_loading_width = 0;
        public static final int RotateLoading_shadow_position = 2;
    
        public styleable()
        {
        }
    }


    public R()
    {
    }
}
