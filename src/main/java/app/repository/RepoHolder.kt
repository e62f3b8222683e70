package app.repository

import app.meeting.repository.MeetingRepository

/** Holds a repository; every kind initialises it the same way. */
class RepoHolder(repo: MeetingRepository, kind: Int)
{
   /**
    * kind is never read, so every kind stores the given repository.
    */
   val repo: MeetingRepository = repo
}
