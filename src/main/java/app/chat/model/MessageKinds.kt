package app.chat.model

/** Whose message it is, seen from the signed-in user. */
enum class Category { MY_SELF, OTHERS }

/** SENT while the message is pending on this device; DELIVERED once it is read back from the database. */
enum class Kind { SENT, DELIVERED }

/** Stored in the database as the lowercase name ("text", "image"). */
enum class MessageType { TEXT, IMAGE }
