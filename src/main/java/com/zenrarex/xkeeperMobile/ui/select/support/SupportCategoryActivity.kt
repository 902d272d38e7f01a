/*
 * Shows the FAQ entries of one category as a list and opens a detail screen for a tapped entry.
 * onCreate rebuilds faqMap from the serialized map extra, then sets obsCategory from the category
 * extra. Each change of obsCategory, including from the category buttons, runs
 * PropertyChangeCallback. The callback copies the value into currentCategory and refreshes the
 * adapter. The adapter reads faqMap[currentCategory] for its count, rows and clicks, so the list
 * stays empty until a category is set.
 */
package com.zenrarex.xkeeperMobile.ui.select.support

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.zenrarex.xk.rest.param.FAQItem
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.ActivitySupportCategoryBinding
import com.zenrarex.xkeeperMobile.databinding.ItemQnaBinding

class SupportCategoryActivity: Act() {
    lateinit var binding: ActivitySupportCategoryBinding
    /**
     * Each list keeps the order it had in the extra, which is the order of the rows.
     */
    val faqMap = HashMap<FAQItem.Category, ArrayList<FAQItem>>()
    val obsCategory = ObservableField<FAQItem.Category?>()
    val propertyChangedCallback = PropertyChangeCallback()

    /**
     * Mirror of obsCategory kept by the callback; the adapter reads this field rather than
     * obsCategory.
     */
    var currentCategory: FAQItem.Category? = null

    companion object {
        const val EXTRA_CATEGORY = "EXTRA_CATEGORY"
        const val EXTRA_FAQ_MAP  = "EXTRA_FAQ_MAP"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        obsCategory.addOnPropertyChangedCallback(propertyChangedCallback)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_support_category)
        binding.act = this
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.recyclerView.adapter = Adapter()
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        faqMap.clear()
        // The extra comes back as an untyped map, so keys and elements are cast one by one. A
        // missing extra leaves faqMap empty, while a key or element of another type throws
        // ClassCastException.
        val map = intent?.getSerializableExtra(EXTRA_FAQ_MAP) as? HashMap<*, *>
        map?.keys?.forEach { key ->
            val category = key as FAQItem.Category
            val list = map[category] as ArrayList<*>
            val fullList = ArrayList<FAQItem>()
            list.forEach { fullList.add(it as FAQItem) }
            faqMap[category] = fullList
        }

        (intent?.getSerializableExtra(EXTRA_CATEGORY) as? FAQItem.Category)?.run {
            // This fires PropertyChangeCallback, which uses binding, so it must stay after
            // setContentView.
            obsCategory.set(this)
        }

        // Posted so the scroll runs after layout, leaving the view at the top once the rows exist.
        binding.scrollView.post {
            binding.scrollView.scrollTo(0, 0)
        }
    }

    /**
     * ObservableField.set ignores a value equal to the current one, so tapping the shown category
     * fires no callback and no refresh.
     */
    fun onClickCatPurchase() = obsCategory.set(FAQItem.Category.Purchase)
    fun onClickCatInstall() = obsCategory.set(FAQItem.Category.Install)
    fun onClickCatPC() = obsCategory.set(FAQItem.Category.PC)
    fun onClickCatMobile() = obsCategory.set(FAQItem.Category.Mobile)
    fun onClickCatInfo() = obsCategory.set(FAQItem.Category.Info)
    fun onClickCatETC() = obsCategory.set(FAQItem.Category.ETC)

    /**
     * item is null when faqMap holds no list for currentCategory; it is still passed on under
     * EXTRA_FAQ_ITEM.
     */
    fun onItemClick(item: FAQItem?) {
        val intent = Intent(this, QnADetailActivity::class.java)
        intent.putExtra("EXTRA_FAQ_ITEM", item)
        startActivity(intent)
    }

    inner class PropertyChangeCallback: Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (sender==obsCategory) {
                currentCategory = obsCategory.get()
                // Rebinds every row against the newly selected category's list.
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    inner class Adapter : RecyclerView.Adapter<Adapter.Holder>() {
        inner class Holder(val binding: ItemQnaBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(item: FAQItem) {
                // The label follows the item's own category, not currentCategory.
                binding.category = when (item.category) {
                    FAQItem.Category.Purchase -> getString(R.string.SupportCategoryPurchase)
                    FAQItem.Category.Install  -> getString(R.string.SupportCategoryInstall)
                    FAQItem.Category.PC       -> getString(R.string.SupportCategoryPC)
                    FAQItem.Category.Mobile   -> getString(R.string.SupportCategoryMobile)
                    FAQItem.Category.Info     -> getString(R.string.SupportCategoryInfo)
                    FAQItem.Category.ETC      -> getString(R.string.SupportCategoryETC)
                }
                binding.title = item.title
                binding.root.setOnClickListener {
                    // Looked up at click time by adapterPosition, so the row opens whichever entry
                    // now sits at its position.
                    val categoryItems = faqMap[currentCategory]
                    onItemClick(categoryItems?.get(adapterPosition))
                }
            }
        }

        /**
         * Zero when no category is set or faqMap has no list for it.
         */
        override fun getItemCount(): Int = faqMap[currentCategory]?.count()?:0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding = ItemQnaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return Holder(binding)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val categoryItems = faqMap[currentCategory]
            categoryItems?.get(position)?.run {
                holder.bind(this)
            }
        }
    }
}
