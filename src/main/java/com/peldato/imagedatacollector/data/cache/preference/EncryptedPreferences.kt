/*
 * Gives the base preferences class an encrypted SharedPreferences store in the file named by
 * PREF_FILENAME, with keys encrypted by AES256-SIV and values by AES256-GCM. The master key comes
 * from a keystore spec for an AES-GCM encrypt and decrypt key with no padding. It uses the
 * library's default alias and size unless other values are passed. sharedPreferences is built
 * during construction, so the key and the store are set up as soon as an instance exists.
 */
package com.peldato.imagedatacollector.data.cache.preference

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

class EncryptedPreferences(context: Context): AbstractPreferences() {
    override val sharedPreferences: SharedPreferences = getEncryptedSharedPrefs(context)

    private fun getEncryptedSharedPrefs(context: Context) = EncryptedSharedPreferences.create(
        context,
        PREF_FILENAME,
        generateMasterKey(context),
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
    )

    private fun generateMasterKey(
        context: Context,
        keyAlias: String = MasterKey.DEFAULT_MASTER_KEY_ALIAS,
        keySize: Int = MasterKey.DEFAULT_AES_GCM_MASTER_KEY_SIZE,
    ) = KeyGenParameterSpec.Builder(
        keyAlias,
        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
        .setKeySize(keySize)
        .build().let { keyGenParameterSpec ->
            // Generate the MasterKey for EncryptedSharedPrefs Below
            MasterKey.Builder(context)
                .setKeyGenParameterSpec(keyGenParameterSpec)
                .build()
        }

    companion object { const val PREF_FILENAME = "imagedatacollector" }
}
