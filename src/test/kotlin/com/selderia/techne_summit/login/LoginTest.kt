/*
 * Runs LoginUseCase over the Retrofit LoginApi against a StubServer. It checks that a correct
 * password returns the user and token and records the device on the server. It checks that the
 * local store keeps the saved user and token, and that a wrong password maps to the expected error
 * message.
 */
package com.selderia.techne_summit.login

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.ActivityComponent
import app.errors.ErrorMapper
import app.login.api.LoginApi
import app.login.data.LoginRepository
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.runBlocking
import login.LoginUseCase
import network.users.UserLocalDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import stubs.server.StubServer

/** Log in with email and password: the login data path against the stub server. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class LoginTest {
    private val server = StubServer()
    private lateinit var component: ActivityComponent
    private lateinit var login: LoginUseCase

    @Before
    fun setUp() {
        server.start()
        System.setProperty("techne.api.base_url", server.baseUrl)
        component = ActivityComponent(ApplicationContextModule(ApplicationProvider.getApplicationContext<Application>()))
        // The Retrofit instance comes from the component, so it uses the base URL set just above.
        login = LoginUseCase(LoginRepository((component.retrofitProvider.get() as Retrofit).create(LoginApi::class.java)))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun rightPasswordGivesTheUserWithItsTokenAndTheStoreKeepsIt() = runBlocking {
        val token = server.addUser("ada@example.com", "Ada", password = "s3cret")
        val user = login("ada@example.com", "s3cret", "fcm-1", "device-1")
        // The token must equal the one addUser returned, and the server must have recorded the
        // device id for that user.
        assertEquals(listOf("Ada", token, "device-1"), listOf(user.name, user.authToken, server.users[user.id]!!["device_id"]))
        val store = component.userLocalDataSourceProvider.get() as UserLocalDataSource
        store.saveUser(user, refresh = true)
        // Both the user and the token read back from the store must match what login returned.
        assertEquals(user to token, store.getUser() to store.authToken)
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        server.addUser("ada@example.com", password = "s3cret")
        // The !! fails the test if login succeeds, since no exception is captured then.
        val error = runCatching { runBlocking { login("ada@example.com", "wrong", "fcm-1", "device-1") } }.exceptionOrNull()!!
        // With isLogin set, the mapped message is expected to be exactly "Invalid email or
        // password".
        assertEquals("Invalid email or password", ErrorMapper.toErrorState(error, isLogin = true).message.message)
    }
}
