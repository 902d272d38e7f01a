/*
 * Persists app flags, guide visibility, login data, tokens and identifiers in the app's default
 * SharedPreferences, with one getter and setter pair per key. Every accessor fetches the
 * preferences anew. Each setter writes with apply(), so later reads see the new value at once
 * while the disk write finishes in the background. Only the last ID and password go through
 * encrypt and decrypt, which AES-encrypt them with SECUREKEY and store the result as uppercase
 * hex. Getters fall back to fixed defaults for keys never written.
 */
package com.zenrarex.xkeeperMobile

import android.content.Context
import android.preference.PreferenceManager

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object Preference {

    /**
     * Its toByteArray() bytes are the raw AES key for both encrypt and decrypt, so its byte count
     * must be a length AES accepts, or cipher.init throws and both methods take their failure
     * paths. Values written under one key will not decrypt back to their originals under another.
     */
    const val SECUREKEY = "REPLACE_WITH_KEY"

    fun getSeenPermissionNotify(context: Context): Boolean {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        return pref.getBoolean("seenPermissionNotify", false)
    }

    fun setSeenPermissionNotify(context: Context, seen: Boolean) {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = pref.edit()
        editor.putBoolean("seenPermissionNotify", seen)
        editor.apply()
    }

    /**
     * This flag and the other guide flags default to true, so each returns true until its setter
     * stores false.
     */
    fun getSelectProductGuide(context: Context): Boolean {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        return pref.getBoolean("selectProductGuide", true)
    }

    fun setSelectProductGuide(context: Context, show: Boolean) {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = pref.edit()
        editor.putBoolean("selectProductGuide", show)
        editor.apply()
    }

    fun getMobileMainGuide(context: Context): Boolean {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        return pref.getBoolean("mobileMainGuide", true)
    }

    fun setMobileMainGuide(context: Context, show: Boolean) {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = pref.edit()
        editor.putBoolean("mobileMainGuide", show)
        editor.apply()
    }

    fun getPCMainGuide(context: Context): Boolean {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        return pref.getBoolean("pcMainGuide", true)
    }

    fun setPCMainGuide(context: Context, show: Boolean) {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = pref.edit()
        editor.putBoolean("pcMainGuide", show)
        editor.apply()
    }

    /**
     * A missing key reads as an empty string, and decrypt turns that into an empty string, so the
     * result is never null.
     */
    fun getLastId(context: Context): String {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val raw = pref.getString("User_ID", "")
        return decrypt(raw ?: "")
    }

    /**
     * A null id stores null, which SharedPreferences treats as removing the key. If encryption
     * fails, encrypt returns an empty string and that is stored.
     */
    fun setLastId(context: Context, id: String?) {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = pref.edit()
        editor.putString("User_ID", if(id != null) encrypt(id)else null)
        editor.apply()
    }

    fun getLastPassword(context: Context): String {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val raw = pref.getString("User_Password", "")
        return decrypt(raw ?: "")
    }

    fun setLastPassword(context: Context, password: String?) {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = pref.edit()
        editor.putString("User_Password", if(password != null) encrypt(password)else null)
        editor.apply()
    }

    /**
     * Stored and returned as plain text. Null means it was never set or was cleared with
     * setAccessToken(null).
     */
    fun getAccessToken(context: Context): String? {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        return pref.getString("accessToken", null)
    }

    fun setAccessToken(context: Context, token: String?) {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = pref.edit()
        editor.putString("accessToken", token)
        editor.apply()
    }

    fun getUserId(context: Context): Int {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        return pref.getInt("userId", -1)
    }

    fun setUserId(context: Context, userId: Int) {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = pref.edit()
        editor.putInt("userId", userId)
        editor.apply()
    }

    fun getUUID(context: Context): String? {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        return pref.getString("xkDeviceID", null)
    }

    fun setUUID(context: Context, uuid: String?) {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = pref.edit()
        editor.putString("xkDeviceID", uuid)
        editor.apply()
    }

    fun getFirebaseInstanceId(context: Context): String? {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        return pref.getString("PREFERENCE_LAST_SYNC_FCM_TOKEN", null)
    }

    fun setFirebaseInstanceId(context: Context, iid: String?) {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = pref.edit()
        editor.putString("PREFERENCE_LAST_SYNC_FCM_TOKEN", iid)
        editor.apply()
    }

    fun getAutoLogin(context: Context): Boolean {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        return pref.getBoolean("checkedAutoLogin", true)
    }

    fun setAutoLogin(context: Context, check: Boolean) {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = pref.edit()
        editor.putBoolean("checkedAutoLogin", check)
        editor.apply()
    }

    /**
     * The first call that finds no hasLoggedIn key but a non-empty password writes true, so later
     * calls read the flag directly. With neither the key nor a password, it returns false and
     * writes nothing.
     */
    fun getHasLoggedIn(context: Context): Boolean {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        // A stored password without the flag means the user logged in before the flag existed
        if(!pref.contains("hasLoggedIn")) {
            // A password that failed to decrypt still counts, because decrypt then returns the
            // stored text.
            val hasStoredPassword = getLastPassword(context).length > 0
            if (hasStoredPassword) {
                setHasLoggedIn(context, true)
                return true
            }
        }
        return pref.getBoolean("hasLoggedIn", false)
    }

    fun setHasLoggedIn(context: Context, hasLogin: Boolean) {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = pref.edit()
        editor.putBoolean("hasLoggedIn", hasLogin)
        editor.apply()
    }

    fun getGuideShow(context: Context): Boolean {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        return pref.getBoolean("guideShow", true)
    }

    fun setGuideShow(context: Context, show: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).also { it.edit().putBoolean("guideShow", show).apply() }
    }

    /**
     * Any exception from key setup or doFinal is caught and leaves encryptedBytes null, which
     * toHex turns into an empty string.
     */
    private fun encrypt(str : String):String {
        var encryptedBytes:ByteArray? = null
        try {
            val keyBytes = SECUREKEY.toByteArray()
            val keySpec = SecretKeySpec(keyBytes, "AES")
            val cipher = Cipher.getInstance("AES")
            cipher.init(Cipher.ENCRYPT_MODE, keySpec)
            val original = str.toByteArray()
            encryptedBytes = cipher.doFinal(original)
        } catch (e:Exception) {
        }

        return toHex(encryptedBytes)
    }
    private fun decrypt(str:String): String {
        var decryptedBytes:ByteArray? = null
        try {
            // Non-hex characters make Integer.valueOf throw NumberFormatException, which is
            // handled like any other decrypt failure.
            val cryptedBytes = toByte(str)
            val keyBytes = SECUREKEY.toByteArray()
            val keySpec = SecretKeySpec(keyBytes, "AES")
            val cipher = Cipher.getInstance("AES")
            cipher.init(Cipher.DECRYPT_MODE, keySpec)
            decryptedBytes = cipher.doFinal(cryptedBytes)
        } catch (e:Exception) {
        }
        // Values that can't be decrypted are returned as stored
        if (decryptedBytes == null) {
            decryptedBytes = str.toByteArray()
        }
        // An empty stored string returns an empty string whether doFinal accepts the empty input
        // or throws.
        return decryptedBytes?.let { String(it) } ?: ""
    }
    /**
     * Parses two hex digits per byte. For "3AFF", len is 2, "3A" becomes 58, and "FF" becomes 255,
     * which toByte() wraps to -1. A trailing odd character is ignored.
     */
    private fun toByte(hexString :String):ByteArray {
        val len = hexString.length / 2
        val result = ByteArray(len)
        for (i in 0 until len) {
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).toByte()
        }
        return result
    }
    /**
     * Gives stored values uppercase digits, while toByte accepts either case.
     */
    const val HEX = "0123456789ABCDEF"
    /**
     * Null, which is how encrypt reports failure, yields an empty string. Otherwise the result has
     * two characters per byte.
     */
    private fun toHex(buf:ByteArray?):String {
        if (buf == null) {
            return ""
        }
        val result = StringBuffer(2 * buf.size)
        for (i in buf.indices) {
            appendHex(result, buf[i])
        }
        return result.toString()
    }
    /**
     * The mask after the shift is needed because toInt() sign-extends. For b = -1, -1 shr 4 is
     * still -1 and the mask gives 15, so both digits are 'F'. For 58 the digits are '3' and 'A'
     * (58 and 15 = 10).
     */
    private  fun appendHex(sb:StringBuffer, b:Byte) {
        sb.append(HEX[b.toInt() shr 4 and 0x0f]).append(HEX[b.toInt() and 0x0f])
    }

    /**
     * -1 means no version code has been acknowledged yet.
     */
    fun getLastAcknowledgeUpdateVersionCode(context: Context): Long {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        return pref.getLong("lastAcknowledgeUpdateVersionCode", -1)
    }

    fun setLastAcknowledgeUpdateVersionCode(context: Context, versionCode: Long) {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = pref.edit()
        editor.putLong("lastAcknowledgeUpdateVersionCode", versionCode)
        editor.apply()
    }
}
