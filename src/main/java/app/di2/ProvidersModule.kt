package app.di2

import androidx.lifecycle.SavedStateHandle
import app.di.DependencyModule
import app.favorites.DetailsFetcher
import app.messages.api.MessagesApi
import app.navigation2.SessionDetailViewModel
import app.permissions.CreateUserAskForPermissionUseCase
import app.request.domain.RepoHolder
import app.request.domain.RepoProvider
import com.google.firebase.database.FirebaseDatabase
import retrofit2.Retrofit

abstract class ProvidersModule : DependencyModule {
    companion object {
        fun provideViewModel(
            repo: RepoProvider,
            repoHolder: RepoHolder,
            detailsFetchHelper: DetailsFetcher,
            savedStateHandle: SavedStateHandle,
            createUserAskForPermissionUseCase: CreateUserAskForPermissionUseCase
        ) = SessionDetailViewModel(
            repo,
            repoHolder,
            detailsFetchHelper,
            savedStateHandle,
            createUserAskForPermissionUseCase
        )

        fun provideApiService(retrofit: Retrofit): MessagesApi =
            retrofit.create(MessagesApi::class.java)

        /**
         * Messages are read from "production/messages"; renaming either child points every user of
         * this path at a different database node.
         */
        fun provideMessagesPath(firebaseDatabase: FirebaseDatabase) =
            firebaseDatabase.reference
                .child("production")
                .child("messages")

        /**
         * Threads sit beside messages under the same "production" root, so a change to the root
         * must be made in both providers.
         */
        fun provideThreadsPath(firebaseDatabase: FirebaseDatabase) =
            firebaseDatabase.reference
                .child("production")
                .child("threads")
    }
}
