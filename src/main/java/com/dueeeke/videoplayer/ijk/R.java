package com.dueeeke.videoplayer.ijk;

public final class R {
  public static final class attr {
    public static final int enableAudioFocus = 2130903292;
    public static final int looping = 2130903656;
    public static final int playerBackgroundColor = 2130903763;
    public static final int screenScaleType = 2130903791;
  }

  public static final class id {
    public static final int type_16_9 = 2131232717;
    public static final int type_4_3 = 2131232718;
    public static final int type_center_crop = 2131232719;
    public static final int type_default = 2131232720;
    public static final int type_match_parent = 2131232722;
    public static final int type_original = 2131232723;
  }

  public static final class string {
    public static final int ijkplayer_dummy = 2131689610;
  }

  public static final class styleable {
    public static final int[] VideoView = new int[]{attr.enableAudioFocus, attr.looping, attr.playerBackgroundColor, attr.screenScaleType};
    public static final int VideoView_enableAudioFocus = 0;
    public static final int VideoView_looping = 1;
    public static final int VideoView_playerBackgroundColor = 2;
    public static final int VideoView_screenScaleType = 3;
  }
}
