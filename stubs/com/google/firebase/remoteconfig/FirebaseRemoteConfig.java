// Stand-in for Firebase Remote Config (FirebaseRemoteConfig); only the type is named.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
}
