// Stand-in for Firebase Realtime Database (not served here); see FirebaseDatabase.kt.
package com.google.firebase.database

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)

    fun onCancelled(error: DatabaseError)
}
