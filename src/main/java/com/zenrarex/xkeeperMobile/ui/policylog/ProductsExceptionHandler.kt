/*
 * Restores the policy log screen after a failed product load. Except for token expiry, every
 * failure shows an alert and gives the adapter the products held by App. It then finds the saved
 * selected product by id and platform, sets the title, binds the PC or Mobile policy log view
 * model and readies the side menu. When App holds no products, it launches SelectedProductBlock on
 * the activity, with SelectedProductExceptionHandler as its context, instead. Token expiry only
 * shows an alert whose confirm runs ClearProductsAndRestart.
 */
package com.zenrarex.xkeeperMobile.ui.policylog

import androidx.lifecycle.ViewModelProvider
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * key becomes this element's context key, and coroutines look up their exception handler under
 * CoroutineExceptionHandler.Key. hostAct supplies string resources and the token-expiry alert,
 * alertAct shows the other alerts, and activity, adapter and vmProvider are what the recovery
 * rebinds.
 */
class ProductsExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val hostAct: Act,
    private val alertAct: Act,
    private val app: App?,
    private val adapter: PolicyLogPagingAdapter,
    private val activity: PolicyLogActivity,
    private val vmProvider: ViewModelProvider
) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // when takes the first matching branch, so the network and token-expiry cases are handled
        // before the general ApiException branch, and any other Throwable falls to else.
        when (exception) {
            is ApiException.UnknownHostException -> {
                // The network-error text comes from a string resource rather than from the
                // exception.
                val msg =
                    hostAct.getString(com.zenrarex.xkeeperMobile.R.string.ErrorMessage_NetworkConnect)
                alertAct.showAlert(msg)
                // Products for the adapter come from the constructor's app, which may be null,
                // while the lookup below reads them again through activity.applicationContext.
                adapter.setProducts(app?.products)
                // 제품이름을 UI에 보여줌.
                val applicationContext = activity.applicationContext as? App
                // A selection is restored only when both the saved id and the saved platform are
                // present; if either is null, the title is cleared and nothing is bound.
                val selectedProductId: Int? = applicationContext?.selectedProductId
                val selectedProductPlatform =
                    applicationContext?.selectedProductPlatform
                if (selectedProductId != null && selectedProductPlatform != null) {
                    val products = (activity.applicationContext as? App)?.products
                    // With no cached products, the else branch launches SelectedProductBlock with
                    // no selected product so it looks them up again, and
                    // SelectedProductExceptionHandler handles its failures.
                    if (products != null) {
                        val selectedProduct =
                            products.firstOrNull {
                                when (it) {
                                    is MobileProduct -> {
                                        if (selectedProductPlatform != ProductPlatform.Mobile) {
                                            return@firstOrNull false
                                        }
                                    }

                                    is PCProduct -> {
                                        if (selectedProductPlatform != ProductPlatform.PC) {
                                            return@firstOrNull false
                                        }
                                    }
                                }
                                it.id == selectedProductId
                            }
                        // No match leaves selectedProduct null, which clears the title.
                        activity.binding.title = selectedProduct?.label
                        // Exceptions thrown while getting or binding a view model or while
                        // readying the side menu are caught and dropped, so the title set above
                        // stays either way.
                        try {
                            // With no match neither branch runs, so no view model is bound and the
                            // side menu is not readied.
                            when (selectedProduct) {
                                is PCProduct -> {
                                    // Each branch switches activity.platform, hands the product id
                                    // to the view model before binding its policy log flow to the
                                    // adapter, and then readies the side menu.
                                    activity.platform = ProductPlatform.PC
                                    // vmProvider.get returns the view model the provider already
                                    // holds for this class, creating it on first use.
                                    vmProvider.get(PCPolicyLogViewModel::class.java).also {
                                        it.setProductId(selectedProduct.id)
                                        it.bindPolicyLogFlow(activity, adapter)
                                    }
                                    activity.readySideMenu()
                                }

                                is MobileProduct -> {
                                    activity.platform = ProductPlatform.Mobile
                                    vmProvider.get(MobilePolicyLogViewModel::class.java).also {
                                        it.setProductId(selectedProduct.id)
                                        it.bindPolicyLogFlow(activity, adapter)
                                    }
                                    activity.readySideMenu()
                                }
                            }
                        } catch (_: Exception) {
                        }
                    } else {
                        // launch here is the CoroutineScope extension, so the retry runs in the
                        // activity's scope and this handler returns without waiting for it.
                        activity.launch(
                            context =
                            SelectedProductExceptionHandler(
                                CoroutineExceptionHandler.Key,
                                alertAct = activity,
                                act = activity,
                                activity = activity, vmProvider = vmProvider, adapter = adapter
                            ),
                            block =
                            SelectedProductBlock(
                                activity,
                                selectedProductPlatform = selectedProductPlatform,
                                selectedProductId = selectedProductId,
                                selectedProduct = null,
                                activity = activity, vmProvider = vmProvider, adapter = adapter
                            )
                        )
                    }
                } else {
                    activity.binding.title = null
                }
            }

            is ApiException.TokenExpiredException -> {
                // Token expiry only shows the alert. The OK button runs ClearProductsAndRestart,
                // and no product or title state is restored in this branch.
                hostAct.showAlert(
                    msgRes = com.zenrarex.xkeeperMobile.R.string.Message_Error_Data_Empty,
                    confirmListener = ClearProductsAndRestart(hostAct)
                )
            }

            is ApiException.LicenseExpiredException,
            is ApiException -> {
                // The alert shows the exception's errorMessage, which may be null.
                val msg = (exception as? ApiException)?.errorMessage
                alertAct.showAlert(msg)
                // From here the steps repeat the network-error branch exactly; only the alert text
                // differs.
                adapter.setProducts(app?.products)
                // 제품이름을 UI에 보여줌.
                val applicationContext = activity.applicationContext as? App
                val selectedProductId: Int? = applicationContext?.selectedProductId
                val selectedProductPlatform =
                    applicationContext?.selectedProductPlatform
                if (selectedProductId != null && selectedProductPlatform != null) {
                    // selectedProductId2 is a copy of the checked id, used both in the lookup and
                    // in the retry launch.
                    val selectedProductId2 = selectedProductId
                    val products = (activity.applicationContext as? App)?.products
                    // A null product list sends this branch to the retry launch below, as in the
                    // network branch.
                    if (products != null) {
                        val selectedProduct =
                            products.firstOrNull {
                                when (it) {
                                    is MobileProduct -> {
                                        if (selectedProductPlatform != ProductPlatform.Mobile) {
                                            return@firstOrNull false
                                        }
                                    }

                                    is PCProduct -> {
                                        if (selectedProductPlatform != ProductPlatform.PC) {
                                            return@firstOrNull false
                                        }
                                    }
                                }
                                it.id == selectedProductId2
                            }
                        activity.binding.title = selectedProduct?.label
                        try {
                            when (selectedProduct) {
                                is PCProduct -> {
                                    activity.platform = ProductPlatform.PC
                                    // PC and Mobile view models are separate classes, so the
                                    // provider keeps one of each.
                                    vmProvider.get(PCPolicyLogViewModel::class.java).also {
                                        it.setProductId(selectedProduct.id)
                                        it.bindPolicyLogFlow(activity, adapter)
                                    }
                                    activity.readySideMenu()
                                }

                                is MobileProduct -> {
                                    activity.platform = ProductPlatform.Mobile
                                    vmProvider.get(MobilePolicyLogViewModel::class.java).also {
                                        it.setProductId(selectedProduct.id)
                                        it.bindPolicyLogFlow(activity, adapter)
                                    }
                                    activity.readySideMenu()
                                }
                            }
                        } catch (_: Exception) {
                        }
                    } else {
                        (activity as CoroutineScope).launch(
                            context =
                            SelectedProductExceptionHandler(
                                CoroutineExceptionHandler.Key,
                                alertAct = activity,
                                act = activity,
                                activity = activity, vmProvider = vmProvider, adapter = adapter
                            ),
                            block =
                            SelectedProductBlock(
                                activity,
                                selectedProductPlatform = selectedProductPlatform,
                                selectedProductId = selectedProductId2,
                                selectedProduct = null,
                                activity = activity, vmProvider = vmProvider, adapter = adapter
                            )
                        )
                    }
                } else {
                    // Without a saved selection the title is cleared, and the screen keeps
                    // whatever products the adapter was given.
                    activity.binding.title = null
                }
            }
            else -> {
                // Any other Throwable shows its message, possibly null, and then runs the same
                // recovery steps.
                alertAct.showAlert(exception.message)
                adapter.setProducts(app?.products)
                // 제품이름을 UI에 보여줌.
                val applicationContext = activity.applicationContext as? App
                val selectedProductId: Int? = applicationContext?.selectedProductId
                val selectedProductPlatform =
                    applicationContext?.selectedProductPlatform
                if (selectedProductId != null && selectedProductPlatform != null) {
                    val products = (activity.applicationContext as? App)?.products
                    // Only App's product list is searched for the saved product, not the
                    // adapter's.
                    if (products != null) {
                        val selectedProduct =
                            products.firstOrNull {
                                when (it) {
                                    is MobileProduct -> {
                                        if (selectedProductPlatform != ProductPlatform.Mobile) {
                                            return@firstOrNull false
                                        }
                                    }

                                    is PCProduct -> {
                                        if (selectedProductPlatform != ProductPlatform.PC) {
                                            return@firstOrNull false
                                        }
                                    }
                                }
                                it.id == selectedProductId
                            }
                        // As in the other branches, a missing match clears the title and binds
                        // nothing.
                        activity.binding.title = selectedProduct?.label
                        try {
                            when (selectedProduct) {
                                is PCProduct -> {
                                    activity.platform = ProductPlatform.PC
                                    vmProvider.get(PCPolicyLogViewModel::class.java).also {
                                        it.setProductId(selectedProduct.id)
                                        it.bindPolicyLogFlow(activity, adapter)
                                    }
                                    activity.readySideMenu()
                                }

                                is MobileProduct -> {
                                    activity.platform = ProductPlatform.Mobile
                                    vmProvider.get(MobilePolicyLogViewModel::class.java).also {
                                        it.setProductId(selectedProduct.id)
                                        it.bindPolicyLogFlow(activity, adapter)
                                    }
                                    activity.readySideMenu()
                                }
                            }
                        } catch (_: Exception) {
                        }
                    } else {
                        // This retry gets the same activity, vmProvider and adapter as this
                        // handler, so it rebinds the same screen.
                        activity.launch(
                            context =
                            SelectedProductExceptionHandler(
                                CoroutineExceptionHandler.Key,
                                alertAct = activity,
                                act = activity,
                                activity = activity, vmProvider = vmProvider, adapter = adapter
                            ),
                            block =
                            SelectedProductBlock(
                                activity,
                                selectedProductPlatform = selectedProductPlatform,
                                selectedProductId = selectedProductId,
                                selectedProduct = null,
                                activity = activity, vmProvider = vmProvider, adapter = adapter
                            )
                        )
                    }
                } else {
                    // A missing saved id or platform clears the title here too.
                    activity.binding.title = null
                }
            }
        }
    }
}
