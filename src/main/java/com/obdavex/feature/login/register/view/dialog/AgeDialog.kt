/*
 * Bottom dialog with three wheel pickers for choosing a birth year, month and day, which it passes
 * to a callback when the user confirms. onCreate reads the starting selection from arguments.
 * initView then fills the year and month wheels. Every year or month change reruns setupDays,
 * which rebuilds the day wheel for that month's length. The three selected fields are the state
 * that the wheel listeners write and the finish button reads.
 */
package com.obdavex.feature.login.register.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obdavex.feature.login.register.databinding.RegisterDialogAgeBinding
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import java.util.Calendar

class AgeDialog : BaseBottomDialogFragment() {
    private val TAG: String = AgeDialog::class.java.simpleName
    /**
     * Preselected year when no argument is given: the current year minus 23, which lies inside the
     * range of 18 to 75 years back that the year wheel covers.
     */
    private var defaultYear: Int = Calendar.getInstance()[Calendar.YEAR] - 23
    private var selectedYear: Int = defaultYear
    private var selectedMonth: Int = 1
    private var selectedDay: Int = 1
    /**
     * Built on first use, inside initView.
     */
    private val years: List<Int> by lazy { computeYears() }
    private var months: List<Int> = computeMonth()
    private var days: List<Int> = emptyList()
    private var binding: RegisterDialogAgeBinding? = null
    private var mListener: ((Int, Int, Int) -> Unit)? = null

    fun setListener(listener: ((Int, Int, Int) -> Unit)? = null){
        mListener = listener
    }

    private fun computeDays(year: Int, month: Int): List<Int> {
        val calendar = Calendar.getInstance()
        // Calendar months count from 0, so month 1 becomes index 0. The day is set to 1 so the
        // date is valid before the month's length is read. For example, February of a leap year
        // gives 29, so the list is 1..29.
        calendar[year, month - 1] = 1
        val lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        return (1..lastDay).toList()
    }

    private fun computeMonth(): List<Int> {
        return (1..12).toList()
    }

    /**
     * Years from 75 to 18 years before the current one, inclusive and oldest first, which gives 58
     * entries.
     */
    private fun computeYears(): List<Int> {
        val today = Calendar.getInstance()[Calendar.YEAR]
        val end = today - 18
        val start = today - 75
        return (start..end).toList()
    }

    private fun initView() {
        binding?.finishBtn?.setOnClickListener {
            mListener?.invoke(selectedYear, selectedMonth, selectedDay)
            dismissAllowingStateLoss()
        }
        binding?.yearPickerView?.setEntries(years.map { it.toString() })
        // This is -1 when the preselected year is outside the list. The check further down then
        // leaves the wheel where it is, while selectedYear keeps its value and is what confirm
        // reports unless the wheel is turned.
        val yearIndex = years.indexOf(selectedYear)
        // Listeners are registered before the wheels are positioned. Each change rebuilds the day
        // list because the month's length depends on both the year and the month.
        binding?.yearPickerView?.setOnWheelChangedListener { _, _, newIndex ->
            selectedYear = years[newIndex]
            setupDays()
        }

        binding?.monthPickerView?.setEntries(months.map { it.toString() })
        val monthIndex = months.indexOf(selectedMonth)
        binding?.monthPickerView?.setOnWheelChangedListener { _, _, newIndex ->
            selectedMonth = months[newIndex]
            setupDays()
        }

        if (years.contains(selectedYear)) {
            binding?.yearPickerView?.setCurrentIndex(yearIndex, false)
        }

        if (months.contains(selectedMonth)) {
            binding?.monthPickerView?.setCurrentIndex(monthIndex, false)
        }

        // Fills the day wheel for the starting year and month; otherwise it would stay empty until
        // a wheel moved.
        setupDays()
    }

    private fun setupDays() {
        val currentDay = selectedDay
        days = computeDays(selectedYear, selectedMonth)
        binding?.daysPickerView?.setEntries(days.map { it.toString() })
        // Keeps the day inside the new month: a selected 31 becomes 30 after switching to April.
        // Because days runs 1..n, the index is the day minus one.
        selectedDay = minOf(currentDay, days.size)
        val dayIndex = days.indexOf(selectedDay)
        // Replaced on every rebuild. The lambda reads the days field when it fires, so it always
        // indexes the current list.
        binding?.daysPickerView?.setOnWheelChangedListener { _, _, newIndex ->
            selectedDay = days[newIndex]
        }
        binding?.daysPickerView?.setCurrentIndex(dayIndex, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to the default year and to month 1 and day 1.
        selectedYear = arguments?.getInt(PARAM_SELECTED_YEAR, defaultYear) ?: defaultYear
        selectedMonth = arguments?.getInt(PARAM_SELECTED_MONTH, 1) ?: 1
        selectedDay = arguments?.getInt(PARAM_SELECTED_DAY, 1) ?: 1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept after the first inflation, so later calls return the same root and
        // skip initView, leaving listeners and selections as they were.
        return if (binding == null) {
            binding = RegisterDialogAgeBinding.inflate(inflater, container, false)
            initView()
            binding?.root
        } else {
            binding?.root
        }
    }

    companion object {
        const val PARAM_SELECTED_YEAR = "selected_year"
        const val PARAM_SELECTED_MONTH = "selected_month"
        const val PARAM_SELECTED_DAY = "selected_day"

        /**
         * @param selected_year 选中的年份
         * @param selected_month  选中的月份
         * @param selected_day 选中的日期
         * @param listener(year, month, day) 选中后的回调
         * */
        fun newInstance(
            selected_year: Int,
            selected_month: Int,
            selected_day: Int,
            listener: (year: Int, month: Int, day: Int) -> Unit
        ): AgeDialog {
            // The listener is held in a field, not in arguments, so a dialog recreated from saved
            // state has none until the page that shows it sets it again.
            return AgeDialog().apply {
                val args = Bundle()
                args.putInt(PARAM_SELECTED_YEAR, selected_year)
                args.putInt(PARAM_SELECTED_MONTH, selected_month)
                args.putInt(PARAM_SELECTED_DAY, selected_day)
                arguments = args
            }.also {
                it.setListener(listener)
            }
        }
    }
}
