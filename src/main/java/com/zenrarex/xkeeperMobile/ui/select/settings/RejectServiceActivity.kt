/*
 * Shows a cancellation survey as a multi-select list and, on submit, posts the chosen answers and
 * then a service-cancellation request. onCreate wires the data-bound layout, a SurveyAdapter whose
 * SelectionTracker keys rows by position, and a RejectServiceVM whose surveyList LiveData feeds
 * the adapter. onRefresh loads the survey into that LiveData. onClickSubmit maps the selected keys
 * back through surveyList into answer numbers, sends them, asks for cancellation, and after the
 * confirm alert logs out and restarts at SplashActivity in a cleared task. Both network paths run
 * in coroutines whose CoroutineExceptionHandler stops the spinner and shows an alert.
 */
package com.zenrarex.xkeeperMobile.ui.select.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.SurveyAnswer
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.ActivityRejectServiceBinding
import com.zenrarex.xkeeperMobile.databinding.ItemRejectSurveyBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.launch

/**
 * Screen for the survey and cancellation flow; it also serves as the swipe-refresh listener, and
 * each reload goes through onRefresh.
 */
class RejectServiceActivity : Act(), SwipeRefreshLayout.OnRefreshListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run first, because every other method reads the lateinit binding, and onRefresh
        // below needs it set.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_reject_service
        )
        binding.act = this

        // The adapter is attached before the tracker is built, since SelectionTracker.Builder
        // reads the RecyclerView's adapter when it is constructed.
        val adapter = SurveyAdapter()
        binding.recyclerView.adapter = adapter

        adapter.tracker = genSelectionTracker(binding.recyclerView)

        // Creating the VM here with the application factory stores it in the activity's
        // ViewModelStore, so the later ViewModelProvider(this).get calls in onRefresh and
        // onClickSubmit return this same instance.
        val viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
            .get(RejectServiceVM::class.java)
        binding.vm = viewModel

        binding.title = getString(R.string.RejectService)
        // Each new list pushed into surveyList, such as the one onRefresh builds, is diffed into
        // the adapter through SurveyDiffCallback.
        viewModel.surveyList.observe(this) {
            adapter.submitList(it)
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // 설문 목록을 불러온다.
        onRefresh()
    }

    /**
     * Shows the spinner, fetches the survey and rebuilds surveyList from its items; the spinner is
     * cleared on success here, and on failure by excHandler.
     */
    override fun onRefresh() {

        binding.swipeRefreshLayout.apply {
            isRefreshing = true
        }

        // Returns the instance onCreate already created, not a new one.
        val viewModel = ViewModelProvider(this).get(RejectServiceVM::class.java)

        // Every branch turns the spinner off before alerting. A network failure gets the
        // connection message, an expired token gets an alert that closes the screen, ApiException
        // subclasses show their errorMessage, and any other throwable shows its message.
        val excHandler = CoroutineExceptionHandler { _, throwable ->
            when (throwable) {
                is ApiException.UnknownHostException -> {
                    binding.swipeRefreshLayout.apply {
                        isRefreshing = false
                        this@RejectServiceActivity.showAlert(
                            getString(R.string.ErrorMessage_NetworkConnect)
                        )
                    }
                }
                is ApiException.TokenExpiredException -> {
                    binding.swipeRefreshLayout.apply {
                        isRefreshing = false
                    }
                    // Re-dispatches on the same throwable; within this outer branch only the
                    // token-expired case matches, so the alert closes the screen when dismissed.
                    throwable.let {
                        when (it) {
                            is ApiException.UnknownHostException -> {
                                this.showAlert(getString(R.string.ErrorMessage_NetworkConnect))
                            }
                            is ApiException.TokenExpiredException -> {
                                this.showAlert(
                                    R.string.Message_Error_Data_Empty
                                ) { finish() }
                            }
                            else -> {
                                this.showAlert(
                                    when (it) {
                                        is ApiException.LicenseExpiredException,
                                        is ApiException -> {
                                            (it as? ApiException)?.errorMessage
                                        }
                                        else -> {
                                            it.message
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
                is ApiException.LicenseExpiredException,
                is ApiException -> {
                    binding.swipeRefreshLayout.apply {
                        isRefreshing = false
                    }
                    // Inside this outer branch the throwable is a general ApiException, so this
                    // inner when normally ends in the else case and shows errorMessage.
                    throwable.let {
                        when (it) {
                            is ApiException.UnknownHostException -> {
                                this.showAlert(getString(R.string.ErrorMessage_NetworkConnect))
                            }
                            is ApiException.TokenExpiredException -> {
                                this.showAlert(
                                    R.string.Message_Error_Data_Empty
                                ) { finish() }
                            }
                            else -> {
                                this.showAlert(
                                    when (it) {
                                        is ApiException.LicenseExpiredException,
                                        is ApiException -> {
                                            (it as? ApiException)?.errorMessage
                                        }
                                        else -> {
                                            it.message
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
                else -> {
                    binding.swipeRefreshLayout.apply {
                        isRefreshing = false
                    }

                    // Reached for throwables that are not ApiException, so the inner else shows
                    // the throwable's own message.
                    throwable.let {
                        when (it) {
                            is ApiException.TokenExpiredException -> {
                                this.showAlert(
                                    R.string.Message_Error_Data_Empty
                                ) { finish() }
                            }
                            else -> {
                                this.showAlert(
                                    when (it) {
                                        is ApiException.LicenseExpiredException,
                                        is ApiException -> {
                                            (it as? ApiException)?.errorMessage
                                        }
                                        else -> {
                                            it.message
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }

        // Launched in this activity's scope: a turned screen cancels it and loads again in onCreate.
        launch(excHandler) {

            // Asks for the survey with seq 2; the response's id is kept in surveyId and later
            // names the survey the answers are posted to.
            val resp = ApiInstance.fetchSurveys(
                context = viewModel.getApplication<App>(),
                seq = 2
            )

            if (!resp.isSuccessful) {
                // A failed response goes to the VM instead of being parsed; if that call throws,
                // excHandler gets the exception and clears the spinner.
                viewModel.throwRestApiFailure(resp)
            } else {
                val survey = resp.body()

                // When the body or its data is null, surveyList and surveyId stay as they were,
                // but the spinner below is still cleared.
                survey?.data?.let {seq->
                    ArrayList<RejectServiceVM.SurveyItem>().let {
                        // Items are numbered from 1 in list order. For items A, B and the
                        // other-option literal, the rows get idx 1, 2 and 3, and only the third
                        // has isETC true.
                        seq.items?.asFlow()?.withIndex()?.collect{
                            value->
                            it.add(
                                RejectServiceVM.SurveyItem(
                                    idx = value.index.plus(1),
                                    label = value.value,
                                    isETC = (value.value == "기타")
                                )
                            )
                        }
                        // Assigning the whole new list fires the observer from onCreate, which
                        // submits it to the adapter.
                        viewModel._surveyList.value = it
                        // Stores -1 when the survey has no id; onClickSubmit posts to whatever
                        // value is stored here.
                        viewModel.surveyId = seq.id ?: -1
                    }
                }

                binding.swipeRefreshLayout.apply {
                    isRefreshing = false
                }
            }
        }
    }

    /**
     * Sends the selected answers and, only if that succeeds, the cancellation request; success
     * ends in an alert whose confirm logs out and restarts the app.
     */
    fun onClickSubmit() {
        binding.swipeRefreshLayout.apply {
            isRefreshing = true
        }

        val viewModel = ViewModelProvider(this).get(RejectServiceVM::class.java)

        // Answers are the 1-based idx values of the selected rows, looked up in surveyList at each
        // selected key, which is the row position. With no selection, an empty answers array is sent.
        ArrayList<Int>().let { arrList ->
            var isEtc = false
            (binding.recyclerView.adapter as? SurveyAdapter)?.let {
                // With no tracker or no selection the loops do nothing, so arrList stays empty and
                // isEtc stays false.
                it.tracker?.let {
                    it.selection?.forEach { data ->
                        data.toInt().let {
                            // Each key is the row position (see SurveyAdapter.getItemId). For
                            // example, selecting rows 0 and 2 of the three-row list sends answers
                            // [1, 3]. getOrNull skips a key past the end of the current list.
                            viewModel.surveyList.value?.getOrNull(it)?.apply {
                                arrList += this.idx
                                // Detects the free-text option by comparing the label with the
                                // literal, the same test onRefresh uses to set isETC.
                                if (this.label == "기타"){
                                    isEtc = true
                                }
                            }
                        }
                    }
                }
            }

            // Same dispatch as the handler in onRefresh: the spinner is stopped, then a network,
            // token-expired, ApiException or plain-message alert is shown.
            val excHandler = CoroutineExceptionHandler { _, throwable ->
                when (throwable) {
                    is ApiException.UnknownHostException -> {
                        binding.swipeRefreshLayout.apply {
                            isRefreshing = false
                            this@RejectServiceActivity.showAlert(
                                getString(R.string.ErrorMessage_NetworkConnect)
                            )
                        }
                    }
                    is ApiException.TokenExpiredException -> {
                        binding.swipeRefreshLayout.apply {
                            isRefreshing = false
                        }
                        throwable?.let {
                            when (it) {
                                is ApiException.UnknownHostException -> {
                                    this.showAlert(getString(R.string.ErrorMessage_NetworkConnect))
                                }
                                is ApiException.TokenExpiredException -> {
                                    this.showAlert(
                                        R.string.Message_Error_Data_Empty
                                    ) { finish() }
                                }
                                else -> {
                                    this.showAlert(
                                        when (it) {
                                            is ApiException.LicenseExpiredException,
                                            is ApiException -> {
                                                (it as? ApiException)?.errorMessage
                                            }
                                            else -> {
                                                it.message
                                            }
                                        }
                                    )
                                }
                            }
                        } ?: this.showAlert(
                            R.string.RejectServiceResult
                        ) {
                            // Clears the logged-in state and the cached products before leaving,
                            // so SplashActivity starts without the old session.
                            applicationContext.let {
                                (it as? App)?.let {
                                    it.loggedOut()
                                    it.products = null
                                }
                            }

                            this.startActivity(
                                Intent(this, SplashActivity::class.java).apply {
                                    // CLEAR_TASK together with NEW_TASK removes every activity in
                                    // the current task, so Back cannot return to this screen after
                                    // the logout.
                                    this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                            )
                            this.finish()
                        }
                    }
                    is ApiException.LicenseExpiredException,
                    is ApiException -> {
                        binding.swipeRefreshLayout.apply {
                            isRefreshing = false
                        }
                        throwable?.let {
                            when (it) {
                                is ApiException.UnknownHostException -> {
                                    this.showAlert(getString(R.string.ErrorMessage_NetworkConnect))
                                }
                                is ApiException.TokenExpiredException -> {
                                    this.showAlert(
                                        R.string.Message_Error_Data_Empty
                                    ) { finish() }
                                }
                                else -> {
                                    this.showAlert(
                                        when (it) {
                                            is ApiException.LicenseExpiredException,
                                            is ApiException -> {
                                                (it as? ApiException)?.errorMessage
                                            }
                                            else -> {
                                                it.message
                                            }
                                        }
                                    )
                                }
                            }
                        } ?: this.showAlert(
                            R.string.RejectServiceResult
                        ) {
                            applicationContext.let {
                                (it as? App)?.let {
                                    it.loggedOut()
                                    it.products = null
                                }
                            }

                            this.startActivity(
                                Intent(this, SplashActivity::class.java).apply {
                                    this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                            )
                            this.finish()
                        }
                    }
                    else -> {
                        binding.swipeRefreshLayout.apply {
                            isRefreshing = false
                        }
                        throwable?.let {
                            when (it) {
                                is ApiException.TokenExpiredException -> {
                                    this.showAlert(
                                        R.string.Message_Error_Data_Empty
                                    ) { finish() }
                                }
                                else -> {
                                    this.showAlert(
                                        when (it) {
                                            is ApiException.LicenseExpiredException,
                                            is ApiException -> {
                                                (it as? ApiException)?.errorMessage
                                            }
                                            else -> {
                                                it.message
                                            }
                                        }
                                    )
                                }
                            }
                        } ?: this.showAlert(
                            R.string.RejectServiceResult
                        ) {
                            applicationContext.let {
                                (it as? App)?.let {
                                    it.loggedOut()
                                    it.products = null
                                }
                            }

                            this.startActivity(
                                Intent(this, SplashActivity::class.java).apply {
                                    this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                            )
                            this.finish()
                        }
                    }
                }
            }

            // Launched in this activity's scope, so a turned screen cancels it instead of getting
            // its result; the user submits again on the new screen.
            launch(excHandler) {

                // Builds the request body from the logged-in user id, the selected answer numbers
                // and an optional comment.
                val answer = SurveyAnswer().apply {
                    user = viewModel.getApplication<App>().apiRequestAdapter.userId
                    if(isEtc){
                        // Only sent when the free-text row is selected; a null etcMessage is sent
                        // as an empty string.
                        comment = viewModel.etcMessage.value ?: ""
                    }
                    answers = arrList.toTypedArray()
                }

                // Posts to the survey id loaded by onRefresh, so onRefresh must have finished
                // before a submit sends a real id.
                ApiInstance.fetchSurveyResponse(
                    context = viewModel.getApplication<App>(),
                    id = viewModel.surveyId,
                    answer
                ).let {
                    // A failed answer post stops the flow before the cancellation request; the VM
                    // call passes the failure on, and excHandler handles it if it throws.
                    if (!it.isSuccessful) {
                        viewModel.throwRestApiFailure(it)
                    } else {
                        // 설문 결과 보낸뒤 해지 신청
                        ApiInstance.fetchRejectService(viewModel.getApplication<App>()).let { reject ->
                            if (!reject.isSuccessful) {
                                // A failed cancellation is passed to the VM in the same way, and
                                // the success alert below is never shown.
                                viewModel.throwRestApiFailure(reject)
                            } else {
                                // Stops the spinner and shows the result alert; the logout and
                                // restart run only when the user confirms it.
                                binding.swipeRefreshLayout.apply {
                                    isRefreshing = false
                                    this@RejectServiceActivity.showAlert(
                                        R.string.RejectServiceResult
                                    ) {
                                        applicationContext.let {
                                            (it as? App)?.let {
                                                it.loggedOut()
                                                it.products = null
                                            }
                                        }

                                        this@RejectServiceActivity.startActivity(
                                            Intent(this@RejectServiceActivity, SplashActivity::class.java).apply {
                                                this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                                this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            }
                                        )
                                        this@RejectServiceActivity.finish()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a multi-select tracker with Long keys. Keys come from SurveyItemKeyProvider (row
     * positions) and touch hits come from SurveyItemDetailsLookUp, and the keys are stored as
     * longs so the selection can be saved with the instance state. The selection id string must be
     * unique among the trackers on this screen.
     */
    fun genSelectionTracker(recyclerView: RecyclerView): SelectionTracker<Long> {

        return SelectionTracker
            .Builder<Long>(
                "RejectServiceActivity.SurveyAdapter",
                recyclerView,
                SurveyItemKeyProvider(recyclerView),
                SurveyItemDetailsLookUp(recyclerView),
                StorageStrategy.createLongStorage()
            )
            .withSelectionPredicate(SurveySelectionPredicate())
            .build()
    }

    /**
     * Maps a touch point to the row under it, for the tracker's gesture handling.
     */
    class SurveyItemDetailsLookUp(
        val recyclerView: RecyclerView
    ) : ItemDetailsLookup<Long>() {

        /**
         * Returns the details cached by the holder's last onBind; it returns null when the touch
         * misses every row or hits a holder of another type.
         */
        override fun getItemDetails(e: MotionEvent): ItemDetails<Long>? {

            return recyclerView.findChildViewUnder(e.x, e.y)?.let {
                (recyclerView.getChildViewHolder(it) as? SurveyViewHolder)?.itemDetail
            }
        }
    }

    /**
     * SCOPE_MAPPED means the tracker may ask for the key of any position, not only of rows that
     * are currently laid out.
     */
    class SurveyItemKeyProvider(val recyclerView: RecyclerView) :
        ItemKeyProvider<Long>(ItemKeyProvider.SCOPE_MAPPED) {

        /**
         * Delegates to SurveyAdapter.getItemId, so the key of position 3 is 3L.
         */
        override fun getKey(position: Int): Long? {

            return recyclerView.adapter?.getItemId(position)
        }

        /**
         * Works only for rows whose view holder currently exists. It needs stable ids, which
         * SurveyAdapter turns on, and returns NO_POSITION for rows that are not laid out.
         */
        override fun getPosition(key: Long): Int {

            return recyclerView.findViewHolderForItemId(key)?.layoutPosition ?: RecyclerView.NO_POSITION
        }
    }

    /**
     * Allows every key and position to be selected or cleared and allows several rows at once, so
     * the user can pick more than one answer.
     */
    class SurveySelectionPredicate : SelectionTracker.SelectionPredicate<Long>() {
        override fun canSetStateForKey(key: Long, nextState: Boolean): Boolean {
            return true
        }

        override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean {
            return true
        }

        override fun canSelectMultiple(): Boolean {
            return true
        }
    }

    /**
     * Binds one survey row and its checked state, and caches the selection details that
     * SurveyItemDetailsLookUp hands to the tracker.
     */
    class SurveyViewHolder(val binding: ItemRejectSurveyBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Stays null until the first onBind, so touches on an unbound holder yield no details.
         */
        var itemDetail: SurveyItemDetail? = null

        /**
         * Reads the tracker from the adapter that bound this holder; with no tracker the row shows
         * no checked state and clicks do nothing.
         */
        fun onBind(item: RejectServiceVM.SurveyItem) {

            val tracker = (bindingAdapter as? SurveyAdapter)?.tracker

            binding.item = item
            // The tracker notifies the adapter when the selection changes, and the rebind that
            // follows refreshes this flag.
            binding.isChecked = tracker?.isSelected(layoutPosition.toLong())
            binding.root.setOnClickListener {
                // select only adds the key; clicking an already selected row leaves it selected.
                tracker?.select(layoutPosition.toLong())
            }

            // Key and position are both the layout position, matching the position-based keys from
            // getItemId.
            itemDetail = SurveyItemDetail(
                layoutPosition.toLong(),
                layoutPosition
            )
        }
    }

    /**
     * Fixed position and key for one bound row, as reported to the tracker.
     */
    class SurveyItemDetail(
        private val itemId: Long,
        private val pos: Int
    ) : ItemDetailsLookup.ItemDetails<Long>() {
        override fun getPosition(): Int {
            return pos
        }

        override fun getSelectionKey(): Long? {
            return itemId
        }
    }

    /**
     * Decides how submitList turns one survey list into the next.
     */
    class SurveyDiffCallback : DiffUtil.ItemCallback<RejectServiceVM.SurveyItem>() {

        override fun areItemsTheSame(
            oldItem: RejectServiceVM.SurveyItem,
            newItem: RejectServiceVM.SurveyItem
        ): Boolean {
            // Rows count as the same item when their hashCode values match; areContentsTheSame
            // then uses equals to decide whether to rebind.
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(
            oldItem: RejectServiceVM.SurveyItem,
            newItem: RejectServiceVM.SurveyItem
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * List adapter for the survey rows; the selection tracker is assigned from outside after the
     * adapter is built.
     */
    class SurveyAdapter : ListAdapter<RejectServiceVM.SurveyItem, SurveyViewHolder>(SurveyDiffCallback()) {

        init {
            // Stable ids must be on before the adapter is attached to a RecyclerView; the key
            // provider's findViewHolderForItemId depends on them.
            setHasStableIds(true)
        }

        /**
         * Set by onCreate after the adapter is attached; holders read it on each bind.
         */
        var tracker: SelectionTracker<Long>? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyViewHolder {

            return ItemRejectSurveyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let {
                SurveyViewHolder(it)
            }
        }

        override fun onBindViewHolder(holder: SurveyViewHolder, position: Int) {

            getItem(position).let {
                holder.onBind(it)
            }
        }

        /**
         * The id is the position, so keys identify places in the list and not items; a new list in
         * a different order keeps the old selection on the same positions.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
    }

    /**
     * Assigned at the start of onCreate; reading it earlier throws because it is still
     * uninitialized.
     */
    lateinit var binding: ActivityRejectServiceBinding
}
