package com.calnovex.ca.activity;
class NewTitleBarProbe { static void click(android.app.Activity a) { a.findViewById(R.id.tvEndButton).performClick(); } }
