package com.github;

public class R {
	public static final class drawable {
			public static int heart=anywheresoftware.b4a.BA.applicationContext.getResources().getIdentifier("heart", "drawable", anywheresoftware.b4a.BA.packageName);
			public static int heart_border=anywheresoftware.b4a.BA.applicationContext.getResources().getIdentifier("heart_border", "drawable", anywheresoftware.b4a.BA.packageName);
			}
			public static final class integer {
			public static int heart_anim_bezier_factor=anywheresoftware.b4a.BA.applicationContext.getResources().getIdentifier("heart_anim_bezier_factor", "integer", anywheresoftware.b4a.BA.packageName);
			public static int anim_duration=anywheresoftware.b4a.BA.applicationContext.getResources().getIdentifier("anim_duration", "integer", anywheresoftware.b4a.BA.packageName);
			}
			public static final class dimen {
			public static int heart_anim_init_x=anywheresoftware.b4a.BA.applicationContext.getResources().getIdentifier("heart_anim_init_x", "dimen", anywheresoftware.b4a.BA.packageName);
			public static int heart_anim_init_y=anywheresoftware.b4a.BA.applicationContext.getResources().getIdentifier("heart_anim_init_y", "dimen", anywheresoftware.b4a.BA.packageName);
			public static int heart_anim_bezier_x_rand=anywheresoftware.b4a.BA.applicationContext.getResources().getIdentifier("heart_anim_bezier_x_rand", "dimen", anywheresoftware.b4a.BA.packageName);
			public static int heart_anim_length=anywheresoftware.b4a.BA.applicationContext.getResources().getIdentifier("heart_anim_length", "dimen", anywheresoftware.b4a.BA.packageName);
			public static int heart_anim_length_rand=anywheresoftware.b4a.BA.applicationContext.getResources().getIdentifier("heart_anim_length_rand", "dimen", anywheresoftware.b4a.BA.packageName);
			public static int heart_anim_x_point_factor=anywheresoftware.b4a.BA.applicationContext.getResources().getIdentifier("heart_anim_x_point_factor", "dimen", anywheresoftware.b4a.BA.packageName);
			public static int heart_size_width=anywheresoftware.b4a.BA.applicationContext.getResources().getIdentifier("heart_size_width", "dimen", anywheresoftware.b4a.BA.packageName);
			public static int heart_size_height=anywheresoftware.b4a.BA.applicationContext.getResources().getIdentifier("heart_size_height", "dimen", anywheresoftware.b4a.BA.packageName);
			}
			public static final class styleable {
			public static int HeartLayout_initX=anywheresoftware.b4a.BA.applicationContext.getResources().getIdentifier("HeartLayout_initX", "styleable", anywheresoftware.b4a.BA.packageName);
			public static int HeartLayout_initY=anywheresoftware.b4a.BA.applicationContext.getResources().getIdentifier("HeartLayout_initY", "styleable", anywheresoftware.b4a.BA.packageName);
			public static int HeartLayout_xRand=anywheresoftware.b4a.BA.applicationContext.getResources().getIdentifier("HeartLayout_xRand", "styleable", anywheresoftware.b4a.BA.packageName);
			public static int HeartLayout_animLength=anywheresoftware.b4a.BA.applicationContext.getResources().getIdentifier("HeartLayout_animLength", "styleable", anywheresoftware.b4a.BA.packageName);
			public static int HeartLayout_animLengthRand=anywheresoftware.b4a.BA.applicationContext.getResources().getIdentifier("HeartLayout_animLengthRand", "styleable", anywheresoftware.b4a.BA.packageName);
			public static int HeartLayout_anim_duration=anywheresoftware.b4a.BA.applicationContext.getResources().getIdentifier("HeartLayout_anim_duration", "styleable", anywheresoftware.b4a.BA.packageName);
			public static int HeartLayout_bezierFactor=anywheresoftware.b4a.BA.applicationContext.getResources().getIdentifier("HeartLayout_bezierFactor", "styleable", anywheresoftware.b4a.BA.packageName);
			public static int HeartLayout_xPointFactor=anywheresoftware.b4a.BA.applicationContext.getResources().getIdentifier("HeartLayout_xPointFactor", "styleable", anywheresoftware.b4a.BA.packageName);
			public static int HeartLayout_heart_width=anywheresoftware.b4a.BA.applicationContext.getResources().getIdentifier("HeartLayout_heart_width", "styleable", anywheresoftware.b4a.BA.packageName);
			public static int HeartLayout_heart_height=anywheresoftware.b4a.BA.applicationContext.getResources().getIdentifier("HeartLayout_heart_height", "styleable", anywheresoftware.b4a.BA.packageName);
			public static int[] HeartLayout=new int[] { 
		HeartLayout_initX, HeartLayout_initY, HeartLayout_xRand, HeartLayout_animLength, HeartLayout_animLengthRand, HeartLayout_bezierFactor, HeartLayout_xPointFactor, HeartLayout_heart_width, HeartLayout_heart_height, HeartLayout_anim_duration, 
		};
		}
			}
