/*
 * Holds drawable resource ids as compile-time int constants; Java copies such values into every
 * class reading them, so edits take effect there only on recompile.
 */
package unnamed;

public final class NotificationDrawableIds {
    /**
     * Every value here equals the same-named constant in SupportDrawableIds; changing one class
     * alone makes the two disagree.
     */
    public static final int notification_action_background = 2131165439;    
	
    public static final int notification_bg = 2131165440;    
	
    public static final int notification_bg_low= 2131165441;    
    public static final int notification_bg_low_normal= 2131165442;    
    public static final int notification_bg_low_pressed= 2131165443;    
    public static final int notification_bg_normal= 2131165444;    
    public static final int notification_bg_normal_pressed= 2131165445;    
    public static final int notification_icon_background= 2131165446;    
    public static final int notification_template_icon_bg= 2131165447;    
    public static final int notification_template_icon_low_bg= 2131165448;    
    public static final int notification_tile_bg= 2131165449;    
    public static final int notify_panel_notification_icon_bg = 2131165450;    
    public static final int abc_vector_test = 2131165276;
}
