// Stand-in for Firebase (com.google.firebase.Firebase): the receiver of the Kotlin extension properties such as
// Firebase.remoteConfig.
package com.google.firebase

object Firebase
