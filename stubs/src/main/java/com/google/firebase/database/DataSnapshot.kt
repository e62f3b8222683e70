// Stand-in for Firebase Realtime Database (not served here); see FirebaseDatabase.kt.
package com.google.firebase.database

class DataSnapshot internal constructor(val key: String?, val value: Any?) {
    fun exists(): Boolean = value != null
}
