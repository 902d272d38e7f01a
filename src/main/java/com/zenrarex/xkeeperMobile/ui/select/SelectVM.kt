/*
 * Holds a parsed banner and a product list in LiveData, and fetches per-product usage time for
 * callers. Banner JSON is decoded with Gson. requestProducts cancels earlier children of
 * supervisorJob, loads mobile and PC products from ApiInstance, and merges them into one ordered
 * list. That list is stored on App, written into the session and then published. requestUsedTime
 * reports a single product's usage as an "HH:MM" string through its callback. Both requests pass
 * coroutine failures to the caller's callback, replacing unknown-host errors with a localized
 * network message.
 */
package com.zenrarex.xkeeperMobile.ui.select

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.VM
import com.zenrarex.xkeeperMobile.model.BannerInfo
import java.util.TimeZone
import java.util.TreeSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch

class SelectVM(application: Application) : VM(application) {

  // --------------------------------------------------------------------------------------------
  // BannerInfo LiveData를 설정한다.
  private val _bannerInfo = MutableLiveData<BannerInfo>()
  val bannerInfo : LiveData<BannerInfo>
    get() = _bannerInfo

  /**
   * A null input clears the banner. Malformed JSON is swallowed, so the previous banner value
   * stays unchanged.
   */
  fun setBannerInfo(s : String?) {

    if (s == null) {
      _bannerInfo.value = null
      return
    }

    // 잘못된 JSON 값은 무시한다.
    try {
      _bannerInfo.value = Gson().fromJson(s, BannerInfo::class.java)
    } catch (_: Exception) {
      // 무시한다.
    }
  }

  // --------------------------------------------------------------------------------------------
  // 제품 목록을 구한다.
  val _productItems = MutableLiveData<ArrayList<Product>>()

  val productItems : LiveData<ArrayList<Product>>
    get() = _productItems

  fun requestProducts(
    complete           : (Throwable?) -> Unit ) 
    : Job {

    val app = getApplication<App>()
    // Clears both the App copy and the LiveData before the request, so observers see null until
    // the new list arrives.
    app.products        = null
    _productItems.value = null
    
    supervisorJob.cancelChildren()

    // UnknownHostException is replaced by a new one with code -1 and the network-connect message.
    // Every other exception reaches complete unchanged.
    val exceptionHandler =
      CoroutineExceptionHandler { ctx, ex ->
        val error =
          when (ex) {
            is  ApiException.TokenExpiredException   -> ex
            
            is  ApiException.UnknownHostException    ->
              ApiException.UnknownHostException(-1, getString(R.string.ErrorMessage_NetworkConnect))

            is  ApiException.LicenseExpiredException ->
              ex
            
            is  ApiException                         ->
              ex
            
            else                                     -> 
              ex
          } 
        complete(error)
      }

    return launch(exceptionHandler) {

      val response = ApiInstance.fetchProducts(app, true)
      // If throwRestApiFailure returns instead of throwing, complete(null) still runs and the
      // product list stays null.
      if (!response.isSuccessful) {
        throwRestApiFailure(response)
        complete(null)
        return@launch
      }

      // The TreeSet sorts by Product's natural ordering and keeps only one of any items that
      // compare equal, so a product in both lists appears once. A null mobile or pc list is
      // skipped.
      val set = TreeSet<Product>()
      response.body()!!.apply {
        mobile?.asFlow()?.collect {  set.add(it)  }
        pc    ?.asFlow()?.collect {  set.add(it)  }
      }
      app.products = ArrayList(set)

      // 세션 정보를 갱신한다.
      app.setSession(app.lastId, app.products)

      // The published list is the same object held in app.products.
      _productItems.value = app.products
      complete(null)
    }
  }
  
  /** 제품 항목의 사용시간을 구한다. */
  fun requestUsedTime(
    productItem: Product                              , 
    complete: (Throwable?, String?) -> Unit ) 
    : Job {

    // Uses the same error mapping as requestProducts, with a null result string.
    val exceptionHandler =
      CoroutineExceptionHandler { ctx, ex ->
        val error =
          when (ex) {
            is  ApiException.TokenExpiredException   -> ex
            
            is  ApiException.UnknownHostException    ->
              ApiException.UnknownHostException(-1, getString(R.string.ErrorMessage_NetworkConnect))

            is  ApiException.LicenseExpiredException ->
              ex
            
            is  ApiException                         ->
              ex
            
            else                                     -> 
              ex
          } 
        complete(error, null)
      }

    return launch(exceptionHandler) {

      val app = getApplication<App>()
      // Only MobileProduct and PCProduct are handled. Any other Product subtype never invokes
      // complete.
      when (productItem) {
        
        is  MobileProduct -> {

          val response =
            ApiInstance.fetchMobileTimeReport(app, productItem.id, TimeZone.getDefault())
          if (response.isSuccessful) {
            // total is split into hours and minutes, and leftover seconds are dropped. For
            // example, 5430 becomes 90 minutes, then "01:30". A missing total gives "00:00", and
            // 100 or more hours prints extra digits.
            val used  = response.body()?.total?.toInt()
            val time  = used ?: 0
            val minutes  = time /  60
            val hours = minutes /  60
            val min   = minutes % 60
            complete(null, String.format("%02d:%02d", hours, min))
          }
          else
            throwRestApiFailure(response)
        }
        
        is  PCProduct     -> { 
          
          val response =
            ApiInstance.fetchPCTimeReport(app, productItem.id, TimeZone.getDefault())
          if (response.isSuccessful) {
            // PC reports read the total nested under computer, then format it the same way as
            // mobile reports.
            val used  = response.body()?.computer?.total?.toInt()
            val time  = used ?: 0
            val minutes  = time /  60
            val hours = minutes /  60
            val min   = minutes % 60
            complete(null, String.format("%02d:%02d", hours, min))
          }
          else
            throwRestApiFailure(response)
        }
      } 
    }
  }
}
