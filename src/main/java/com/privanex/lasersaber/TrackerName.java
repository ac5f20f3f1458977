package com.privanex.lasersaber;

// The Google Analytics trackers the application keeps.
enum TrackerName {
	APP_TRACKER
}
