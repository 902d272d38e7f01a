/*
 * Signs a user in and then sends them on, either to SelectActivity or to an action the caller
 * asked to resume. onCreate may start a login at once from the credentials stored on App;
 * otherwise login runs when the login button is pressed. Each login goes out with an FCM token,
 * taken from Preference or fetched from FirebaseMessaging and then cached. LoginCallback stores
 * the account, access token and Sentry user, then requests the profile. ProfileCallback records
 * the user id, loads the product list into App when it is missing, and then navigates away. The
 * callbacks share App's fields, requestAction and obsAutoLogin.
 */
package com.zenrarex.xkeeperMobile.ui

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.google.firebase.messaging.FirebaseMessaging
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xk.rest.response.LoginResponse
import com.zenrarex.xk.rest.response.ProfileResponse
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Preference
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.ui.select.SelectActivity
import io.sentry.Sentry
import java.util.TreeSet
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.Call

class LoginActivity : Act() {
    lateinit var binding: com.zenrarex.xkeeperMobile.databinding.ActivityLoginBinding
    /**
     * Holds the auto-login checkbox state; it starts as true but onCreate overwrites it with the
     * stored choice, and it is written back to App only after a successful login.
     */
    var obsAutoLogin = ObservableField(true)
    /**
     * Null means the normal flow ending in SelectActivity; non-null means the action is sent
     * again, with the original extras, once login and the product load finish.
     */
    var requestAction: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // statusBarColor only takes effect when the window draws the system bar backgrounds
        // itself, so the flag is set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.loginBackground)
        window.decorView.systemUiVisibility

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        // Gives the layout's bindings this activity, so its views can reach onClickLogin and
        // onClickAutoLogin.
        binding.act = this
        val app = applicationContext as App
        val id = app.lastId
        binding.id = id
        obsAutoLogin.set(app.isAutoLoginChecked)

        requestAction = intent?.getStringExtra(EXTRA_ACTION)

        val lastId = app.lastId
        val lastPassword = app.lastPassword
        // Example cases: logged in before with auto-login on and both stored id and password
        // non-empty, so it logs in now; auto-login off, the stored token fails checkValidToken and
        // an action was requested, so it logs in with the stored credentials anyway; any other
        // case leaves the user to sign in by hand.
        if (app.hasLoggedIn()) {
            if (app.isAutoLoginChecked && (lastId.isNotEmpty() && lastPassword.isNotEmpty())) {
                login(lastId, lastPassword)
            }
            else if (!ApiInstance.checkValidToken(this, app.accessToken ?: "")) {
                if (requestAction != null) {
                    login(lastId, lastPassword)
                }
            }

        }
        // Runs after checkValidToken has read the old token, so that check still sees it; from
        // here on App has no token until LoginCallback stores a new one.
        app.accessToken = null
    }

    /**
     * Only updates the observable; nothing is saved until a login succeeds.
     */
    fun onClickAutoLogin(checked: Boolean) {
        obsAutoLogin.set(checked)
    }

    fun onClickLogin() {
        // Fields are read as typed, with no trimming or empty check before the request.
        val id = binding.etID.text.toString()
        val pw = binding.etPW.text.toString()
        login(id, pw)
    }

    /**
     * Shows the loading indicator first, so each failure path below has to dismiss it again.
     */
    fun login(id: String, password: String) {
        showLoading()
        val app = applicationContext as App
        val firebaseInstanceId = Preference.getFirebaseInstanceId(this@LoginActivity)
        // A cached FCM id skips the Firebase round trip; on the first login the fetched token is
        // stored so later logins take this branch.
        if (firebaseInstanceId != null) {
            val callApi = app.getLoginCall(id, password, firebaseInstanceId)
            callApi.enqueue(LoginCallback(id, password))
        }
        else {
            val act = this@LoginActivity
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val token = task.result
                        Preference.setFirebaseInstanceId(act, token)

                        val callApi = app.getLoginCall(id, password, token)
                        callApi.enqueue(LoginCallback(id, password))
                    }
                    else {
                        dismissLoading()
                        // Falls back to a fixed message when the task failed without an exception
                        // message.
                        val msg = task.exception?.message ?: "FCM Token 초기화에 실패하였습니다."
                        showAlert(msg)
                    }
                }
        }

    }

    /**
     * Keeps the credentials that were submitted so a successful response can store them on App for
     * later auto-login.
     */
    inner class LoginCallback(val id:String, val password:String) : XKManagerApiCallback<LoginResponse>(this) {
        override fun onSuccessful(call: Call<LoginResponse>, body: LoginResponse) {
            // 로그인 한 계정 정보 저장
            (applicationContext as? App)?.apply {
                // These App fields are set before the profile call below is built, so that call is
                // made after the new access token is in place.
                this.lastId = id
                this.lastPassword = password
                this.accessToken = body.accessToken
                this.loggedIn()
            }
            (obsAutoLogin.get())?.let { (applicationContext as? App)?.setAutoLogin(it) }
            // sentry 로그인 유저 설정
            val user = io.sentry.protocol.User()
            user.id = id
            val token = body.accessToken
            if (token != null) {
                val map = ApiInstance.decodeJWT(token)
                val data: HashMap<String, String> = HashMap<String, String>()
                // Every JWT claim is turned into a string with toString, so a null claim value is
                // stored as "null".
                map.keys.forEach { key -> data[key] = map[key].toString() }
                user.data = data
            }
            Sentry.setUser(user)

            // 계정(프로필) 정보 요청
            val call = ApiInstance.profile(this@LoginActivity)
            call.enqueue(ProfileCallback())
        }

        /**
         * On login failure the user stays on this screen with the server's error message.
         */
        override fun onFailure(call: Call<LoginResponse>, t: ApiException) {
            dismissLoading()
            showAlert(t.errorMessage)
        }
    }

    // 로그인 후 사용자 계정(프로필) 정보 요청 콜백
    inner class ProfileCallback : XKManagerApiCallback<ProfileResponse>(this) {
        override fun onSuccessful(call: Call<ProfileResponse>, body: ProfileResponse) {
            // The user id is stored only when the profile response carries a user value.
            body.user?.let { (applicationContext as? App)?.setUserId(it.toInt()) }

            val act = this@LoginActivity
            // If App already holds a product list, no fetch is needed and the user goes straight
            // on, then the return below skips the coroutine.
            if ((act.applicationContext as? App)?.products != null) {
                act.dismissLoading()
                if (requestAction == null) {
                    startActivity(Intent(act, SelectActivity::class.java))
                } else {
                    val intent = Intent()
                    intent.action = requestAction
                    // The re-sent intent uses the requested action with CLEAR_TOP, marks
                    // EXTRA_LOGGED_IN true and copies every extra this activity received,
                    // EXTRA_ACTION included.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("EXTRA_LOGGED_IN", true)
                    val extras = act.intent?.extras
                    if (extras != null) {
                        intent.putExtras(extras)
                    }
                    // FLAG_CANCEL_CURRENT replaces any matching earlier PendingIntent; on Android
                    // 12 (S) and later a mutability flag is required, so for example API 31 gets
                    // CANCEL_CURRENT or IMMUTABLE.
                    var flags = PendingIntent.FLAG_CANCEL_CURRENT
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        flags = flags or PendingIntent.FLAG_IMMUTABLE
                    }
                    // send() fires the PendingIntent at once, starting the activity that handles
                    // the action.
                    PendingIntent.getActivity(act, 0, intent, flags).send()
                }
                return
            }

            // 상품 목록이 없으면 서버에서 가져온 뒤 이동
            act.launch(object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    // Branches are tested in order, so the specific ApiException subclasses have
                    // to stay above the general ApiException branch.
                    when (exception) {
                        is ApiException.UnknownHostException -> {
                            val message = act.getString(R.string.ErrorMessage_NetworkConnect)
                            act.showAlert(message)
                            act.dismissLoading()
                            if (requestAction == null) {
                                act.startActivity(Intent(act, SelectActivity::class.java))
                            } else {
                                val intent = Intent()
                                intent.action = requestAction
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                intent.putExtra("EXTRA_LOGGED_IN", true)
                                val extras = act.intent?.extras
                                if (extras != null) {
                                    intent.putExtras(extras)
                                }
                                var flags = PendingIntent.FLAG_CANCEL_CURRENT
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    flags = flags or PendingIntent.FLAG_IMMUTABLE
                                }
                                PendingIntent.getActivity(act, 0, intent, flags).send()
                            }
                        }
                        is ApiException.TokenExpiredException -> {
                            // An expired token clears the product list and, in the callback given
                            // to showAlert, restarts from SplashActivity in a new task that
                            // replaces the current one.
                            act.showAlert(R.string.Message_Error_Data_Empty) {
                                (act.applicationContext as? App)?.products = null
                                val intent = Intent(act, SplashActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                act.startActivity(intent)
                                act.finish()
                            }
                        }
                        is ApiException.LicenseExpiredException,
                        is ApiException -> {
                            val message = (exception as? ApiException)?.errorMessage
                            act.showAlert(message)
                            var products = (act.applicationContext as? App)?.products
                            act.dismissLoading()
                            if (requestAction == null) {
                                act.startActivity(Intent(act, SelectActivity::class.java))
                            } else {
                                val intent = Intent()
                                intent.action = requestAction
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                intent.putExtra("EXTRA_LOGGED_IN", true)
                                val extras = act.intent?.extras
                                if (extras != null) {
                                    intent.putExtras(extras)
                                }
                                var flags = PendingIntent.FLAG_CANCEL_CURRENT
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    flags = flags or PendingIntent.FLAG_IMMUTABLE
                                }
                                PendingIntent.getActivity(act, 0, intent, flags).send()
                            }
                        }
                        else -> {
                            // A non-API throwable shows its plain message and also navigates on.
                            act.showAlert(exception.message)
                            act.dismissLoading()
                            if (requestAction == null) {
                                act.startActivity(Intent(act, SelectActivity::class.java))
                            } else {
                                val intent = Intent()
                                intent.action = requestAction
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                intent.putExtra("EXTRA_LOGGED_IN", true)
                                val extras = act.intent?.extras
                                if (extras != null) {
                                    intent.putExtras(extras)
                                }
                                var flags = PendingIntent.FLAG_CANCEL_CURRENT
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    flags = flags or PendingIntent.FLAG_IMMUTABLE
                                }
                                PendingIntent.getActivity(act, 0, intent, flags).send()
                            }
                        }
                    }
                }
            }) {
                val productsResp = ApiInstance.fetchProducts(this@LoginActivity, true)
                if (productsResp.isSuccessful) {
                    val app = applicationContext as? App
                    // The TreeSet keeps the products in their natural order and keeps just one of
                    // any that compare equal, so a product listed under both mobile and pc ends up
                    // once.
                    val sortedSet = TreeSet<Product>()
                    val productPlatform: ProductPlatform? = null
                    val productId: Int? = null
                    var uriParamsProduct: Product? = null
                    productsResp.body()!!.apply {
                        this.mobile?.forEach { product ->
                            if (productPlatform == ProductPlatform.Mobile) {
                                if (productId != null && product.id == productId) {
                                    uriParamsProduct = product
                                }
                            }
                            // Every mobile product is added to the set whatever the platform check
                            // above finds.
                            sortedSet.add(product)
                        }
                        this.pc?.forEach { product ->
                            if (productPlatform == ProductPlatform.PC) {
                                if (productId != null && product.id == productId) {
                                    uriParamsProduct = product
                                }
                            }
                            sortedSet.add(product)
                        }
                    }
                    // The sorted products become App's list and are saved in the session under the
                    // id that LoginCallback stored as lastId.
                    app?.products = ArrayList(sortedSet)
                    app?.setSession(app.lastId, app.products)
                    act.dismissLoading()
                    if (requestAction == null) {
                        act.startActivity(Intent(act, SelectActivity::class.java))
                    } else {
                        val intent = Intent()
                        intent.action = requestAction
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.putExtra("EXTRA_LOGGED_IN", true)
                        val extras = act.intent?.extras
                        if (extras != null) {
                            intent.putExtras(extras)
                        }
                        var flags = PendingIntent.FLAG_CANCEL_CURRENT
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            flags = flags or PendingIntent.FLAG_IMMUTABLE
                        }
                        PendingIntent.getActivity(act, 0, intent, flags).send()
                    }

                } else {
                    (act.applicationContext as App).throwRestApiFailure(productsResp)
                }
            }
        }

        /**
         * The login itself has already been stored on App, so a failed profile request only hides
         * the loading indicator and shows the message.
         */
        override fun onFailure(call: Call<ProfileResponse>, t: ApiException) {
            dismissLoading()
            showAlert(t.errorMessage)
        }
    }

    companion object {
        /**
         * Intent extra key through which a caller asks for an action to be resumed after login.
         */
        const val EXTRA_ACTION = "EXTRA_ACTION"
    }
}
