/*
 * A dialog that lets the user mark PC programs to block. newInstance wraps each PCProgram in a
 * ProgramItem, pre-selected when its action is Block, and puts the same item into both the full
 * and the filtered list. The RecyclerView shows only the filtered list; a row tap flips that
 * item's observable flag, and search text rebuilds the filtered list from the full one. Apply
 * writes Block or a restored action into every PCProgram in the full list and hands them all to
 * the listener.
 */
package com.zenrarex.xkeeperMobile.ui.pc.manage.block

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.zenrarex.xk.rest.param.PCProgram
import com.zenrarex.xkeeperMobile.DlgFrag
import com.zenrarex.xkeeperMobile.databinding.ItemListProgramSelectBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutSelectProgramBinding

import java.util.Locale

class SelectProgramDialog : DlgFrag() {
	companion object {
		fun newInstance(
			list: List<PCProgram>, onSelectedProgramListener: OnSelectedProgramListener?
		): SelectProgramDialog {
			val dialog = SelectProgramDialog()
			with(dialog) {
				obsItems.clear()
				obsFilteredItems.clear()
				list.forEach {
					// programAction이 'Block'이면 선택된 프로그램임.
					val isSelected = (it.programAction == PCProgram.Action.Block)
					// The same ProgramItem object goes into both lists, so a toggle made through
					// the filtered view is also seen in obsItems, which apply reads.
					with(ProgramItem(it, isSelected, it.programAction)) {
						obsItems.add(this)
						obsFilteredItems.add(this)
					}
				}
				// 확인버튼 클릭리스너 설정
				dialog.onSelectedProgramListener = onSelectedProgramListener
			}

			return dialog
		}
	}

	interface OnSelectedProgramListener {
		fun onSelectedProgram(list: List<PCProgram>)
	}

	lateinit var binding: LayoutSelectProgramBinding

	/**
	 * Holds every program in input order; obsFilteredItems is only a view of it and is never read
	 * by apply.
	 */
	val obsItems = ObservableArrayList<ProgramItem>()
	val obsFilteredItems = ObservableArrayList<ProgramItem>()
	var onSelectedProgramListener: OnSelectedProgramListener? = null

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View? {
		binding = LayoutSelectProgramBinding.inflate(inflater, container, false)

		// The window background is cleared so only the inflated layout is drawn.
		dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		binding.frag = this
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.recyclerView.adapter = Adapter()
		binding.recyclerView.addItemDecoration(
			DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
		)
	}

	fun onClickCancel() {
		dismissAllowingStateLoss()
	}

	fun onClickApply() {
		// The dialog is dismissed first; the item updates and the listener call below still run
		// afterwards.
		dismissAllowingStateLoss()
		val list = mutableListOf<PCProgram>()
		// Every item is reported, including those hidden by the current search filter.
		obsItems.forEach {
			if (it.obsIsSelected.get() == true) {
				// This changes the PCProgram objects passed to newInstance in place, not copies.
				it.item.programAction = PCProgram.Action.Block
			} else {
				// A deselected item that started as Block becomes Allow; any other starting action
				// is put back, so a program that was Allow stays Allow.
				it.item.programAction =
					if (it.originAction == PCProgram.Action.Block) PCProgram.Action.Allow else it.originAction
			}
			list.add(it.item)
		}
		onSelectedProgramListener?.onSelectedProgram(list)
	}

	class ProgramItem(
		val item: PCProgram,
		val isSelected: Boolean,
		val originAction: PCProgram.Action?
	) {
		/**
		 * Only this field changes on taps; isSelected keeps the starting state.
		 */
		val obsIsSelected = ObservableField(isSelected)
	}

	inner class Adapter : RecyclerView.Adapter<Adapter.Holder>() {
		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
			return LayoutInflater.from(parent.context).run {
				Holder(ItemListProgramSelectBinding.inflate(this, parent, false))
			}
		}

		override fun onBindViewHolder(holder: Holder, position: Int) {
			holder.bind(obsFilteredItems[position])
		}

		override fun getItemCount(): Int {
			return obsFilteredItems.size
		}

		inner class Holder(val binding: ItemListProgramSelectBinding) :
			RecyclerView.ViewHolder(binding.root) {
			fun bind(item: ProgramItem?) {
				binding.item = item
				binding.root.setOnClickListener {
					// A null or false flag becomes true and a true flag becomes false.
					item?.obsIsSelected?.set(item.obsIsSelected.get() != true)
				}
			}
		}
	}

	/**
	 * Matches are case-insensitive substrings in the default locale, and items whose name is null
	 * never match.
	 */
	fun onInputLabelChangedListener(text: CharSequence) {
		val list = mutableListOf<ProgramItem>()
		obsItems.forEach {
			if (it.item.name?.lowercase(Locale.getDefault())
					?.contains(text.toString().lowercase(Locale.getDefault())) == true
			) {
				list.add(it)
			}
		}
		obsFilteredItems.clear()
		obsFilteredItems.addAll(list)
		// A full refresh is used because the filtered list was replaced as a whole.
		binding.recyclerView.adapter?.notifyDataSetChanged()
	}
}
