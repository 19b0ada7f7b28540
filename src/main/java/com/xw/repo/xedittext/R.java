package com.xw.repo.xedittext;

public final class R {
	public static final class attr {
		public static final int x_separator = 0x7f010210;
		public static final int x_customizeMarkerEnable = 0x7f010211;
		public static final int x_iOSStyleEnable = 0x7f010212;
		public static final int x_disableEmoji = 0x7f010213;
		public static final int x_showMarkerTime = 0x7f010214;
	}
	public static final class drawable {
public static final int x_ic_clear=0x7f020177;
	}
	public static final class id {
public static final int after_input=0x7f0f0065;
public static final int always=0x7f0f0058;
public static final int before_input=0x7f0f0066;
	}
	public static final class string {
public static final int app_name=0x7f08015b;
	}
	public static final class styleable {
		public static final int[] XEditText={
			0x7f010210, 0x7f010211, 0x7f010212, 0x7f010213,
			0x7f010214
		};
		public static final int XEditText_x_customizeMarkerEnable = 1;
		public static final int XEditText_x_disableEmoji = 3;
		public static final int XEditText_x_iOSStyleEnable = 2;
		public static final int XEditText_x_separator = 0;
		public static final int XEditText_x_showMarkerTime = 4;
	};
}
