package com.peldato.imagedatacollector

import androidx.appcompat.app.AppCompatDelegate
import org.junit.Assert.assertEquals
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun signInOnlineReachesTheStores() {
        launch()
        assertEquals(R.id.loginFragment, destination)
        signIn()
        assertEquals(R.id.storeListFragment, destination)
    }
}
