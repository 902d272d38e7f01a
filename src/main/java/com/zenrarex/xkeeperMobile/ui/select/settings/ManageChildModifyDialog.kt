/*
 * Shows a dialog that edits a product's name, birth year and gender, filled from the Product
 * passed in its arguments. The layout binds to the fragment through binding.frag, and three
 * ObservableFields hold the state: gender, the chosen year, and whether the year list is open.
 * Picking a year from the RecyclerView sets the year and closes the list. Confirm closes the
 * dialog, then sends the typed name, the year and a gender string to the listener given to
 * newInstance.
 */
package com.zenrarex.xkeeperMobile.ui.select.settings

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.DlgFrag
import com.zenrarex.xkeeperMobile.databinding.ItemYearBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutManageChildModifyBinding
import java.util.Calendar

class ManageChildModifyDialog : DlgFrag() {

    lateinit var binding: LayoutManageChildModifyBinding

    val obsIsMale = ObservableField(true)
    val obsYear = ObservableField<Int>()
    val obsExpand = ObservableField(false)

    var product:Product? = null

    var onModifyResultListener: ((name: String, year: Int, gender:String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        dialog?.apply {
            // Clears the window background, so only the layout's own drawn shape shows.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        }

        binding = LayoutManageChildModifyBinding.inflate(inflater, container, false)
        binding.frag = this
        // Reads the Product that newInstance puts in the arguments; if the dialog was created
        // without that bundle it stays null and the fields start empty.
        product = arguments?.getParcelable(EXTRA_PRODUCT)
        binding.name = product?.label

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = YearAdapter()
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        product?.apply {
            // With no birthDay, obsYear stays unset and the list starts at the current year.
            birthDay?.let { date ->
                val today = Calendar.getInstance().get(Calendar.YEAR)
                val myYear = Calendar.getInstance().run {
                    time = date
                    get(Calendar.YEAR)
                }
                obsYear.set(myYear)

                // The adapter puts the current year at position 0, so the offset is the age in
                // years; with current year Y and birth year Y-5 it scrolls to position 5.
                binding.recyclerView.scrollToPosition(today - myYear)
            }
        }

        product?.gender?.let {
            // Any stored value other than exactly "male" selects female.
            obsIsMale.set(it == "male")
        }
    }

    fun onClickCancel() {
        dismissAllowingStateLoss()
    }

    fun onClickConfirm() {
        // An unset year is sent as 0, and an unset or false gender flag is sent as "female".
        dismissAllowingStateLoss()
        onModifyResultListener?.invoke(
            binding.editName.text.toString(),  obsYear.get() ?: 0, if(obsIsMale.get()==true) "male" else "female"
        )
    }

    fun onClickMale() {
        obsIsMale.set(true)
    }

    fun onClickFemale() {
        obsIsMale.set(false)
    }

    fun onClickSpinner() {
        // A null flag counts as closed, so the first tap opens the list.
        obsExpand.set(obsExpand.get() != true)
    }

    fun onYearClick(year: Int) {
        obsYear.set(year)
        obsExpand.set(false)
    }


    inner class YearAdapter() :
        RecyclerView.Adapter<YearAdapter.Holder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): Holder {

            return Holder(ItemYearBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Counts back from the current year, so position 0 is this year and position 19 is 19
            // years earlier.
            holder.bind(Calendar.getInstance().get(Calendar.YEAR) - position)
        }

        override fun getItemCount(): Int {
            // A fixed count, so the list only offers the current year and the 19 before it.
            return 20
        }

        inner class Holder(val binding: ItemYearBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(year:Int) {
                binding.year = year
                binding.root.setOnClickListener {
                    onYearClick(year)
                }
            }
        }
    }

    companion object {
        const val EXTRA_PRODUCT = "EXTRA_PRODUCT"
        /**
         * The listener is stored on the new instance, while the product travels in the arguments
         * Bundle.
         */
        fun newInstance(product: Product, onModifyResultListener: (name: String, year: Int, gender: String) -> Unit) =
            ManageChildModifyDialog().apply {
                this.onModifyResultListener = onModifyResultListener
                arguments = Bundle().apply {
                    putParcelable(EXTRA_PRODUCT, product)
                }
            }
    }
}
