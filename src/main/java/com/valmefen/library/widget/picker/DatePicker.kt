/*
 * Provides a collapsible date-and-time selector made of three NumberPicker wheels (date, hour,
 * minute) inside a LinearLayout. setInitPickerRange builds the wheel labels, and it must run
 * before the other setters, because setTempDateTime reads arrCalendar[0]. Each wheel change writes
 * a label into tempDate, tempHour or tempMin. getTempDateTime joins those labels into a
 * "yyyy.MM.dd (E) HH:mm" string, which is stored in dateTime and sent to the listener.
 * setPickerRange goes the other way: it turns dateTime (or the temp fields) into "label-HH-mm"
 * with getSelectedDate and looks each part up in its wheel's list. showPicker animates the height
 * and, on the first opening after a reset, moves the selection to at least one hour after a
 * dependency date-time.
 */
package com.valmefen.library.widget.picker

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.valmefen.library.widget.InterparkFont
import com.valmefen.library.widget.binding.setVisible
import com.valmefen.library.widget.databinding.InterlibViewDatePickerBinding
import com.valmefen.library.widget.util.DeviceUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The inflated binding root is added as the only child in init, so the three wheels sit inside
 * this layout.
 */
class DatePicker : LinearLayout {
    /**
     * Every formatter in this class uses Locale.KOREA, so the E pattern yields Korean weekday
     * names, and the labels match the Korean suffix constants below.
     */
    companion object {
        private const val YEAR_MONTH_DAY = "yyyy-MM-dd"
        private const val YEAR_MONTH_DATE = "yyyy.MM.dd"
        private const val YEAR_MONTH_DATE_PURE = "yyyyMMdd"

        /**
         * getSelectedDate joins the date label, hour and minute with this character, and the
         * picker setters split on it. Wheel labels are built from month and day suffixes with no
         * "-", so index 0 of the split is always the whole date label.
         */
        private const val DIVIDER = "-" //form of view 를 위한 문자열

        /**
         * MM_DD_E and YEAR_MM_DD_E are the two shapes of date-wheel labels; SUFFIX_YEAR is how
         * later code tells whether a label already carries its year.
         */
        private const val YYYY = "yyyy년"
        private const val MM = "MM월"
        private const val DD = "dd일"
        private const val MM_DD_E = "MM월 dd일 E"
        private const val YEAR_MM_DD_E = "yyyy년 MM월 dd일 E"
        private const val SUFFIX_MONTH = "월"
        private const val SUFFIX_DAY = "일"
        private const val SUFFIX_YEAR = "년"
    }

    /**
     * Receives the committed dateTime string, or "" when the selection is cleared or no date was
     * given.
     */
    interface OnChangeSelectedDateListener {
        /** yyyy.MM.dd (E) HH:mm */
        fun onChange(dateTime: String)
    }

    private val binding: InterlibViewDatePickerBinding

    private var onChangeSelectedDateListener: OnChangeSelectedDateListener? = null

    /**
     * Parsed with the yyyyMMdd pattern by parseStringToDate; the constructors set it to "" so
     * initDays can read it before any range is set.
     */
    private lateinit var startDate: String                          //search 시작 날짜
    private var maxDay: Int = 0                                     //search 기간

    /**
     * The committed value reported to the listener; its format follows getSelectedDateTimeFormat,
     * so it omits the time when the time wheels are disabled.
     */
    private var dateTime: String? = null
    private var isDisableTimePicker: Boolean = false

    private var isShow = false                                      //expand status flag
    /**
     * Also changes setHourPicker's fallback hour from "00" to "01" whenever it is non-null.
     */
    private var dependecyDateTime: String? = null                   //shows를 위한 의존성 데이터

    /**
     * arrCalendar holds the date-wheel labels and is parallel to arrDateRawList, so a wheel value
     * is an index into both.
     */
    private var arrCalendar: ArrayList<String> = ArrayList()
    private var arrHours: ArrayList<String> = ArrayList()
    private var arrMinutes: ArrayList<String> = ArrayList()
    private lateinit var arrDateRawList: ArrayList<Calendar>

    /**
     * These hold the current wheel selection as display labels, e.g. "MM월 dd일 E" (or "오늘") plus
     * "HH" and "mm"; getTempDateTime and onChangePicker(Date) rebuild full date strings from them.
     */
    private var tempDate: String? = null
    private var tempHour: String? = null
    private var tempMin: String? = null

    /**
     * Records the last non-negative date index applied by setSelectedDate.
     */
    private var defaultIndex: Int = -1
    /**
     * Set to 1 by setInitPicker, raised by each showPicker(true) and reset to 0 by
     * resetPickerDateTime. A value of exactly 1 on opening means first open, which triggers the
     * dependency check; above 1 lets setDisableTimePicker notify.
     */
    private var openCount = 0

    private var heightAnimator: ValueAnimator? = null

    constructor(context: Context) : super(context) {
        // The layout is inflated without attaching; init then adds the root, and each constructor
        // repeats the same two steps.
        binding = InterlibViewDatePickerBinding.inflate(LayoutInflater.from(context), this, false)
        startDate = ""
        init(null, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = InterlibViewDatePickerBinding.inflate(LayoutInflater.from(context), this, false)
        startDate = ""
        init(attrs, null)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
            context,
            attrs,
            defStyle
    ) {
        binding = InterlibViewDatePickerBinding.inflate(LayoutInflater.from(context), this, false)
        startDate = ""
        init(attrs, defStyle)
    }

    /**
     * Returns null until something has set dateTime.
     */
    fun getDisplayDateTime(): String? {
        return dateTime
    }

    /**
     * Seeds the selection from a yyyyMMdd date and an optional hour. Setting openCount to 1 means
     * the next showPicker(true) raises it to 2, so the dependency adjustment is skipped after this
     * call.
     */
    fun setInitPicker(date: String, hour: String? = "") {
        openCount = 1

        val initHour = if (hour.isNullOrEmpty()) "00" else hour
        // With hour "09", this yields "<date>_0900". The underscore makes convertDate pick the
        // yyyyMMdd_HHmm pattern when parsing.
        val selectedDate = "$date${'_'}$initHour${"00"}"
        dateTime = convertDateTimeFormat(selectedDate, "yyyy.MM.dd (E) HH:mm")

        // setTempDateTime reads the hour and minute back out of dateTime; the "00" defaults matter
        // only if that parsing yields nothing.
        setTempDateTime(dateTime, initHour, "00")
        setPickerRange()
    }

    fun setDisableTimePicker(isDisable: Boolean) {
        isDisableTimePicker = isDisable
        binding.npHour.setVisible(!isDisable)
        binding.npMinute.setVisible(!isDisable)

        // When dateTime is empty, this yields "". Otherwise the value is rebuilt from the current
        // wheel labels in the format for the new mode, with or without HH:mm.
        dateTime = convertDateTimeFormat(if (dateTime.isNullOrEmpty()) dateTime else getTempDateTime())
        // The listener is told only once the picker has been opened more than once since seeding
        // or reset.
        if (openCount > 1) {
            onChangeSelectedDateListener?.onChange(dateTime ?: "")
        }
    }

    /**
     * The wheel lists built here are never empty: initDays has dayRange+1 entries, hours have 24
     * and minutes have 12. This makes the arrCalendar[0] reads below and in setTempDateTime valid.
     */
    fun setInitPickerRange(startDate: String, maxDay: Int) {
        this.startDate = startDate
        this.maxDay = maxDay

        arrCalendar = initDays()
        arrHours = initHours()
        arrMinutes = initMinutes()

        tempDate = arrCalendar[0]
        tempHour = arrHours[0]
        tempMin = arrMinutes[0]

        setPickerRange()
    }

    /** yyyy.MM.dd (E) HH:mm */
    fun setOnChangeSelectedDateListener(listener: (String) -> Unit) {
        // Adapts the Kotlin lambda to the listener interface, replacing any earlier listener.
        onChangeSelectedDateListener = object : OnChangeSelectedDateListener {
            override fun onChange(dateTime: String) {
                listener(dateTime)
            }
        }
    }

    /** open/close */
    fun showPicker(isShow: Boolean, dependecyDateTime: String? = null) {
        // The count goes up before the check below, so the first opening after a reset sees
        // openCount == 1.
        if(isShow) openCount++

        this.isShow = isShow
        this.dependecyDateTime = dependecyDateTime

        if(isShow) {
            // On the first opening with a dependency, the selection must be later than the
            // dependency plus one hour. On any other opening, the current wheel labels are
            // committed as they are.
            if (!dependecyDateTime.isNullOrEmpty() && openCount == 1) {
                onChangePicker(getOverOneHourDate(dependecyDateTime))
            } else {
                onChangePicker(getTempDateTime())
            }
        }

        // Runs for both opening and closing; expandPicker returns early if the visibility already
        // matches.
        expandPicker()
    }

    /** reset selected dateTime */
    fun resetPickerDateTime(date: String?) {
        // Ignored while the picker is expanded.
        if(isShow) {
            return
        }

        isShow = false
        // openCount returns to 0, so the next opening applies the dependency rule again.
        openCount = 0

        // A non-empty date is committed through onChangePicker(String), which also notifies and
        // reloads the wheels; otherwise the listener gets "".
        if(!date.isNullOrEmpty()) {
            onChangePicker(date)
        } else {
            onChangeSelectedDateListener?.onChange("")
        }
    }

    /** dateTime + 1 hour */
    private fun getOverOneHourDate(dateTime: String?): Date? {
        if(dateTime == null) {
            return null
        }

        // Adds midnight when no time is present, so the pattern detected in convertDate includes
        // HH:mm.
        var tempDate: String? =
                if (dateTime.contains(":")) dateTime
                else "$dateTime 00:00"

        // convertDate detects the incoming format and rewrites it to yyyyMMdd_HHmm, which
        // convertStringToDate then parses.
        tempDate = convertDate(tempDate, "yyyy.MM.dd (E) HH:mm", "yyyyMMdd_HHmm")

        val date: Date? = convertStringToDate(tempDate, "yyyyMMdd_HHmm")

        // If the parse returned null, the !! throws, the catch below handles it, and the method
        // returns null.
        return try  {
            val calendar = Calendar.getInstance()
            calendar.time = date!!
            // Adding to HOUR_OF_DAY rolls the date over, so 23:30 becomes 00:30 on the next day.
            calendar.add(Calendar.HOUR_OF_DAY, 1)
            calendar.time
        } catch(e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun convertDateTimeFormat(): String {
        return convertDateTimeFormat(dateTime)
    }

    private fun getSelectedDateTimeFormat(): String {
        // The time part is dropped only when the time wheels are disabled.
        val selectedDateFormat = when(isDisableTimePicker) {
            //디폴트 일정선택은 년월일시 둘다
            false -> "yyyy.MM.dd (E) HH:mm"
            else -> "yyyy.MM.dd (E)"
        }

        return selectedDateFormat
    }

    private fun convertDateTimeFormat(dateTime: String?): String {
        return convertDateTimeFormat(dateTime, getSelectedDateTimeFormat())
    }

    /** convertDate(parameterStr) */
    private fun convertDate(date: Date?, format: String) = if (date == null)  "" else {
        try {
            SimpleDateFormat(format, Locale.KOREA).format(date)
        } catch (e: Exception) {
            ""
        }
    }

    /** detect the current format of dateTime, then convert it to convertDateFormat */
    private fun convertDate(dateTime: String?, convertDateFormat: String): String {
        var targetDateTime = dateTime

        // A weekday is assumed present when any Korean weekday character appears, which adds " E"
        // to the detected pattern.
        val hasDayOfWeek = dateTime?.contains("월") == true
                || dateTime?.contains("화") == true
                || dateTime?.contains("수") == true
                || dateTime?.contains("목") == true
                || dateTime?.contains("금") == true
                || dateTime?.contains("토") == true
                || dateTime?.contains("일") == true
        val hasTime = dateTime?.contains(":") ?: false

        // Parentheses are removed because the detected patterns use a bare " E".
        if (dateTime?.contains("(") == true) {
            targetDateTime = dateTime.replace("(", "").replace(")", "")
        }

        // The underscore form is the one built by setInitPicker and getOverOneHourDate.
        val currentFormat = if (targetDateTime?.contains("_") == true) {
            //yyyyMMdd_HHmm
            "yyyyMMdd_HHmm"
        } else {
            // A dot gives yyyy.MM.dd, a dash gives yyyy-MM-dd, and anything else is treated as
            // yyyyMMdd.
            var format = when {
                (targetDateTime?.contains(".") == true) -> YEAR_MONTH_DATE
                (targetDateTime?.contains("-") == true) -> YEAR_MONTH_DAY
                else -> YEAR_MONTH_DATE_PURE
            }

            if (hasDayOfWeek) {
                format += " E"
            }
            if (hasTime) {
                format += " HH:mm"
            }
            format
        }

        return convertDate(targetDateTime, currentFormat, convertDateFormat)
    }

    /** dateTime, dateFormat, convertDateFormat(String Date) */
    private fun convertDate(dateTime: String?, currentFormat: String, convertDateFormat: String): String {
        if(dateTime == null || dateTime.isEmpty()) {
            return ""

        } else {
            var resultDateTime: String = dateTime //기본값 dateTime

            try {
                val sdf = SimpleDateFormat(currentFormat, Locale.KOREA)
                val convertDate: Date = sdf.parse(dateTime) ?: return dateTime

                //change dateFormat through convertDateFormat
                val sSDF = SimpleDateFormat(convertDateFormat, Locale.KOREA)

                resultDateTime = sSDF.format(convertDate)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return resultDateTime ?: ""
        }
    }

    private fun convertDateTimeFormat(dateTime: String?, toFormat: String): String {
        return convertDate(dateTime, toFormat)
    }

    /** init DatePicker View */
    private fun init(attrs: AttributeSet?, defStyle: Int?) {
        // Adds the inflated layout as this view's only child.
        addView(binding.root)
    }

    /** 현재 날짜사용하는지 혹은 (dateStr), (maxday) */
    private fun initDays(): ArrayList<String> {
        // startDate is parsed as yyyyMMdd, which gives midnight; if it is unreadable, the current
        // time is used.
        val date: Date = if(startDate.length > 0) {
            stringToDate(startDate)

        } else {
            // Without a start date, the range begins seven days before now and keeps the current
            // clock time.
            getAddDays(-7)
        }

        // Zero or negative maxDay falls back to 365, which gives 366 labels because the range is
        // inclusive.
        val dayRange: Int = when {
            (maxDay <= 0) -> {
                365
            }
            else -> {
                maxDay
            }
        }

        //currentDate = new Date (현재날짜)
        val currentDate = getCurrentDate()

        arrDateRawList = getCalendarListByAddDays(date, dayRange)

        val sdf = SimpleDateFormat(MM_DD_E, Locale.KOREA)
        val sdf_year = SimpleDateFormat(YEAR_MM_DD_E, Locale.KOREA)

        val resultDate = ArrayList<String>()

        // Each day gets one of three labels: "오늘" for the current date, "MM월 dd일 E" within the
        // current year, or the label with a year prefix otherwise. getSelectedDate produces the
        // same shapes, so indexOf can find the match.
        arrDateRawList.forEach {
            resultDate.add(when {
                (isEqualDate(currentDate, it.time)) -> {
                    "오늘"
                }

                (checkSameYear(currentDate, it.time)) -> {
                    sdf.format(it.time)
                }

                else -> {
                    sdf_year.format(it.time)
                }
            })
        }
        return resultDate
    }

    /** startDate to Date format from String (dateStr) */
    private fun stringToDate(date: String)= parseStringToDate(date)

    /** get date from Current -> Filter getCalendarListByAddDays */
    private fun getAddDays(amount: Int): Date {
        // Moves the current moment by amount days while keeping the time of day.
        val cal = getCalendar()
        cal.add(Calendar.DATE, amount)
        return cal.time
    }

    private fun getCalendar(): Calendar {
        return Calendar.getInstance()
    }

    /** start ~ addDays to CalendarList */
    private fun getCalendarListByAddDays(date: Date, addDays: Int): ArrayList<Calendar> {
        return genCalendarListByAddField(date, addDays, Calendar.DAY_OF_MONTH)
    }

    /** date ~ addDays to CalendarList */
    private fun genCalendarListByAddField(date: Date, addYears: Int, field: Int): ArrayList<Calendar> {
        val resultList = ArrayList<Calendar>()
        val calendar = getCalendar()
        calendar.time = date

        val endCalendar = getCalendar()
        endCalendar.time = date
        endCalendar.add(field, addYears)

        // Calendar.compareTo returns 1 only when calendar is after endCalendar, so the end day is
        // included.
        while (calendar.compareTo(endCalendar) != 1) {
            // A fresh Calendar is stored each time because calendar itself keeps being mutated.
            val addedCalendar = getCalendar()
            addedCalendar.time = calendar.time
            resultList.add(addedCalendar)
            calendar.add(field, 1)
        }

        return resultList
    }

    /** Current */
    private fun getCurrentDate(): Date {
        return Date()
    }

    /** checkYearEqual => curR compare to target Year */
    private fun checkSameYear(date1: Date, date2: Date): Boolean {
        val calendar = getCalendar()
        calendar.time = date1
        val year1 = calendar.get(Calendar.YEAR)
        calendar.time = date2
        val year2 = calendar.get(Calendar.YEAR)
        return year1 == year2
    }

    /** same yyyy.MM.dd */
    private fun isEqualDate(date1: Date, date2: Date): Boolean {
        return getCurrentYearMonthDateDotStr(date1, YEAR_MONTH_DATE) == getCurrentYearMonthDateDotStr(date2, YEAR_MONTH_DATE)
    }

    /** yyyy.MM.dd getSelectedDateFormat by Date */
    private fun getCurrentYearMonthDateDotStr(date: Date, format: String) = formatToString(format, date)

    /** dateD to format with Pattern */
    private fun formatToString(format: String, date: Date) = getDateFormat(format).format(date)

    /**
     * If the date cannot be parsed, the current time is returned instead of throwing.
     */
    private fun parseStringToDate(dateStr: String): Date {
        val sdf = getDateFormat(YEAR_MONTH_DATE_PURE)

        return try {
            sdf.parse(dateStr)
        } catch (e: ParseException) {
            e.printStackTrace()
            getCalendar().time
        }
    }

    private fun parseToDate(dateStr: String): Date {
        val sdf = getDateFormat(YEAR_MONTH_DAY)

        return try {
            sdf.parse(dateStr)
        } catch (e: ParseException) {
            e.printStackTrace()
            getCalendar().time
        }
    }

    private fun getDateFormat(originalFormat: String): SimpleDateFormat {
        return SimpleDateFormat(originalFormat, Locale.KOREA)
    }

    /** 00 ~ 23 hours */
    private fun initHours(): ArrayList<String> {
        val resultHours = ArrayList<String>()
        for (i in 0 until 24) {
            resultHours.add(String.format("%02d", i))
        }

        return resultHours
    }

    /** 00 ~ 55 minutes, step 5 */
    private fun initMinutes(): ArrayList<String> {
        val resultMinute = ArrayList<String>()
        for (i in 0 until 12) {
            resultMinute.add(String.format("%02d", i * 5))
        }

        return resultMinute
    }

    /** selected dateTime or temp DateTime Format */
    private fun getSelectedDateTime(): Date? {
        // The committed dateTime wins; the wheel labels are used only when it is null or empty.
        val dateTime: String? = dateTime.takeIf { !it.isNullOrEmpty() }

        if(dateTime != null) {
            // Adds midnight when the time wheels are disabled, and strips the parentheses so both
            // branches parse with "yyyy.MM.dd E HH:mm".
            var tempDate: String? =
                    if(dateTime.contains(":")) dateTime
                    else "$dateTime 00:00"

            tempDate = tempDate!!.replace("(", "").replace(")", "")
            return convertStringToDate(tempDate, "yyyy.MM.dd E HH:mm")

        } else {
            val tempDateTime = getTempDateTime()
            var tempDate: String? =
                    if(tempDateTime.contains(":")) tempDateTime
                    else "$tempDateTime 00:00"

            tempDate = tempDate!!.replace("(", "").replace(")", "")
            return convertStringToDate(tempDate, "yyyy.MM.dd E HH:mm")
        }
    }

    /** tempDate to selectedDateTime for view -> change dot(.) date */
    private fun getTempDateTime(): String {
        val cal = Calendar.getInstance()
        val year = cal.get(Calendar.YEAR)
        // Today's label with its year, used when the date wheel shows "오늘".
        var dateStr = SimpleDateFormat(YEAR_MM_DD_E, Locale.KOREA).format(System.currentTimeMillis())

        // A label with a year is used as it is; one without a year gets the current year added, so
        // the YEAR_MM_DD_E parse below succeeds.
        dateStr = if (tempDate?.contains("오늘") == true) {
            dateStr
        } else if (tempDate?.contains(SUFFIX_YEAR) == true) {
            tempDate ?: ""
        } else {
            "${year}${SUFFIX_YEAR} ${tempDate}"
        }

        dateStr = convertDate(dateStr, YEAR_MM_DD_E, "yyyy.MM.dd (E)")

        // For example, a "03" hour and "05" minute give "yyyy.MM.dd (E) 03:05".
        return String.format("%s %s:%s", dateStr, tempHour, tempMin)
    }

    /** selectedDate for view -> change dot(.) date */
    private fun getSelectedDate() = getSelectedDate(getSelectedDateTime())

    /** selectedDate for view -> dot(.) exclusive */
    private fun getSelectedDate(dateTime: Date?): String {
        if (dateTime == null) {
            return ""
        }

        val sdf: SimpleDateFormat = SimpleDateFormat(YEAR_MM_DD_E, Locale.KOREA)
        val sdf2: SimpleDateFormat = SimpleDateFormat(MM_DD_E, Locale.KOREA)
        var dateStr: String = sdf.format(dateTime)
        var dateStr2: String = sdf2.format(dateTime)

        val calendar: Calendar = Calendar.getInstance()
        calendar.time = dateTime!!

        val year: Int = calendar.get(Calendar.YEAR)
        val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
        val minute: Int = calendar.get(Calendar.MINUTE)

        val curYear: Int = Calendar.getInstance().get(Calendar.YEAR)
        // The current date becomes "오늘" and a date in another year uses the year-prefixed label,
        // matching initDays.
        if (sdf.format(System.currentTimeMillis()) == dateStr) {
            dateStr2 = "오늘"

        } else if(curYear != year) {
            dateStr2 = dateStr
        }

        sdf.format(System.currentTimeMillis()) == dateStr

        //hours
        dateStr2 += "-" + if (hour == 23 && minute > 55) {
            "00"
        } else if (hour < 23 && minute > 55) {
            (hour + 1).toString().run {
                if(length == 1) "0$this" else this
            }
        } else {
            hour.toString().run {
                if(length == 1) "0$this" else this
            }
        }

        //minutes
        dateStr2 += "-" + if (minute <= 55) {
            if (minute % 5 == 0) {
                minute.toString().run {
                    if (length == 1) "0$this" else this
                }
            } else {
                val temp = ((minute / 5 + 1) * 5).toString().run {
                    if (this == "60") "" else this
                }

                if (temp.isNotEmpty()) {
                    if (temp.length == 1) {
                        "0$temp"
                    } else temp
                } else {
                    "00"
                }
            }
        } else {
            "00"
        }

        return dateStr2
    }

    /** init set Picker Range -> call 1~3 */
    private fun setPickerRange() {
            setDatePicker()
            setHourPicker()
            setMinutePicker()
    }

    /** set datePicker (set selected Date) */
    private fun setDatePicker() {
        // Before setInitPickerRange the list is empty, so only the formatter is cleared.
        val arrayList = if (arrCalendar.isEmpty()) null else arrCalendar

        arrayList?.let {
            val selectedDate = getSelectedDate().split(DIVIDER).getOrNull(0)
            // indexOf gives -1 when the date lies outside the range. setRange and setSelectedDate
            // then keep the wheel's previous position and label.
            val selectedDateIndex = it.indexOf(selectedDate)
            // The date wheel does not wrap, so the first and last days are hard stops.
            setRange(binding.npDate, it, selectedDateIndex, false)
            setSelectedDate(selectedDateIndex)

        } ?: run {
            binding.npDate.setFormatter(null)
        }


        // Each setPickerRange call replaces this listener.
        binding.npDate.setOnValueChangedListener { _, _, newVal ->
            onChangeDate(newVal)
        }
    }

    /** hour for view -> change dot(.) date */
    private fun setHourPicker() {
        setDefaultPickerUI(binding.npHour, true)

        val selectedDate = getSelectedDate().split(DIVIDER)

        // Falls back to "00", or to "01" when a dependency date-time has been given.
        val selectedHour = selectedDate.getOrNull(1)?.run {
            this.takeIf { it.isNotEmpty() }
        } ?: if(dependecyDateTime == null) "00" else "01"

        val selectedHourIndex = arrHours.indexOf(selectedHour)

        setRange(binding.npHour, arrHours, selectedHourIndex, true)
        setSelectedHour(selectedHourIndex)

        binding.npHour.setOnValueChangedListener { _, _, newVal ->
            onChangeHours(newVal)
        }
    }

    /** minute for view -> change dot(.) date */
    private fun setMinutePicker() {
        setDefaultPickerUI(binding.npMinute, true)

        val selectedDate = getSelectedDate().split(DIVIDER)

        // Falls back to "00" when the split has no minute part.
        val selectedMinute = selectedDate.getOrNull(2)?.run {
            this.takeIf { it.isNotEmpty() }
        } ?: "00"

        val selectedMinuteIndex = arrMinutes.indexOf(selectedMinute)

        setRange(binding.npMinute, arrMinutes, selectedMinuteIndex, true)
        setSelectedMinute(selectedMinuteIndex)

        binding.npMinute.setOnValueChangedListener { _, _, newVal ->
            onChangeMinutes(newVal)
        }
    }

    /** setDefaultPickerUI */
    private fun setDefaultPickerUI(np: NumberPicker, wrap: Boolean) {
            // Blocking descendant focus keeps the wheel's text field from taking focus, and the
            // empty click listener absorbs clicks.
            np.run {
                isClickable = false
                descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
                wrapSelectorWheel = wrap

                setOnClickListener {  }

                setDividerColor(this, Color.WHITE)
            }
    }

    /** 선택 라인 색 설정 */
    private fun setDividerColor(picker: NumberPicker, color: Int) {
        // Looks up NumberPicker's private "mSelectionDivider" field by reflection. If no such
        // field exists, the loop ends without changing anything.
        val pickerFields = NumberPicker::class.java.declaredFields
        for (pf in pickerFields) {
            val fieldName = pf.name
            // Only the matching field is changed; the break below stops after the first match.
            if ("mSelectionDivider" != fieldName) continue
            pf.isAccessible = true
            try {
                val colorDrawable = ColorDrawable(color)
                pf.set(picker, colorDrawable)

            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()

            } catch (e: IllegalArgumentException) {
                e.printStackTrace()

            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }

            break
        }
    }

    /** setRange */
    private fun setRange(np: NumberPicker, arrDisplayValue: ArrayList<String>, initValue: Int, wrapSelectorWheel: Boolean) {
        try {
            np.run {
                setDefaultPickerUI(this, wrapSelectorWheel)

                minValue = 0
                maxValue = arrDisplayValue.size - 1

                setFormatter(NumberPicker.Formatter { i -> arrDisplayValue[i] })

                // A negative index leaves the wheel's current value in place.
                if (initValue > -1) {
                    value = initValue
                }

                // Only the first EditText child is changed: it is made non-editable and centred,
                // and given the library's regular font.
                var childCount = childCount
                if (childCount > 0) {
                    var i = 0
                    while (i < childCount) {
                        val child = getChildAt(i++)
                        if (child is EditText) {
                            child.isClickable = false
                            child.isEnabled = false
                            child.isFocusableInTouchMode = false
                            child.isFocusable = false
                            child.isLongClickable = false
                            child.isCursorVisible = false
                            with(child) {
                                gravity = Gravity.CENTER
                                inputType = InputType.TYPE_NULL
                                typeface = InterparkFont.getRegular(this@DatePicker.context)
                            }
                            break
                        }
                    }
                }

                // Child 0 is hidden whatever its type.
                val firstChild = getChildAt(0)
                firstChild?.visibility = View.INVISIBLE
                invalidate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /************************************************************
     * Methods for Animation
     ************************************************************/
    private fun expandPicker() {
        // A running animation is ended first; nothing is done when visibility then matches the
        // requested state.
        heightAnimator?.takeIf { it.isRunning }?.cancel()
        // Returns when visibility already matches the requested state.
        if ((visibility == View.VISIBLE) == isShow) {
            return
        }

        // Posted so it runs after the current message; isShow is read when the runnable runs, not
        // when it was posted.
        post {
            val isExpand = isShow
            val pickerHeight = DeviceUtil.dpToPx(context, 178)
            // The collapsed height is 1 px, not 0, in both directions.
            val startHeight = if (isExpand) 1 else pickerHeight
            val endHeight = if (!isExpand) 1 else pickerHeight
            // The duration in milliseconds equals the height in dp, so it is 178 ms on any screen
            // density.
            val duration = (pickerHeight / context.resources.displayMetrics.density).toLong()

            heightAnimator = ValueAnimator.ofInt(startHeight, endHeight).apply {
                this.duration = duration
                addUpdateListener {
                    // Alpha follows the height: 50 px gives 0.5, and full opacity is reached at
                    // 100 px.
                    val height = it.animatedValue as Int
                    // Changes layoutParams in place, so the view must already be attached with
                    // layout params.
                    layoutParams.height = height
                    alpha = (height * 0.01).toFloat()
                    requestLayout()
                }
                addListener(object : Animator.AnimatorListener {
                    // Expanding makes the view visible and starts it transparent; collapsing
                    // starts it fully opaque.
                    override fun onAnimationStart(animator: Animator) {
                        if (isExpand) {
                            this@DatePicker.setVisible(true)
                        }
                        alpha = if (isExpand) 0.0f else 1.0f
                    }

                    // Sets the final visibility and alpha once the height change finishes.
                    override fun onAnimationEnd(animator: Animator) {
                        this@DatePicker.setVisible(isExpand)
                        alpha = if (isExpand) 1.0f else 0.0f
                    }

                    override fun onAnimationCancel(animator: Animator) {
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                    }
                })
                start()
            }
        }
    }

    /** Listener */
    /** set Onchange date */
    private fun onChangeDate(newVal: Int) {
        tempDate = arrCalendar[newVal]
        disPlayDateValue(false)
    }

    /** set Onchange hour */
    private fun onChangeHours(newVal: Int) {
        tempHour = arrHours[newVal]
        disPlayDateValue(false)
    }

    /** set Onchange min */
    private fun onChangeMinutes(newVal: Int) {
        tempMin = arrMinutes[newVal]
        disPlayDateValue(false)
    }

    /** Selected display date */
    private fun setSelectedDate(value: Int) {
        if (value < 0) {
            return
        }

        tempDate = arrCalendar[value]
        defaultIndex = value
    }

    /** Selected display hour */
    private fun setSelectedHour(value: Int) {
        if (value < 0) {
            return
        }

        tempHour = arrHours[value]
    }

    /** Selected display minute */
    private fun setSelectedMinute(value: Int) {
        if (value < 0) {
            return
        }

        tempMin = arrMinutes[value]
    }

    /** dateTime or temp Date and tempHour, tempMin */
    private fun setTempDateTime(dateTime: String?, defaultHour: String?, defaultMinute: String?) {
        val cal = Calendar.getInstance()
        val year = cal.get(Calendar.YEAR)

        tempDate = arrCalendar[0]
        tempHour = defaultHour ?: arrHours[0]
        tempMin = defaultMinute ?: arrMinutes[0]

        if(dateTime.isNullOrEmpty()) {

        } else {
            // Normalises to "yyyy.MM.dd E HH:mm"; a date without a time becomes 00:00.
            val selectedDateTimeStr = convertDate(dateTime, "yyyy.MM.dd E HH:mm")
            val year2 = convertDate(dateTime, "yyyy")
            // Builds a label in the initDays shapes, without a year in the current year, so the
            // date wheel can find it. Today's date gets a date label here, not "오늘".
            val selectedDateTimeStr2 = convertDateTimeFormat(
                    selectedDateTimeStr,
                    when(year.toString() == year2) {
                        true -> MM_DD_E
                        false -> YEAR_MM_DD_E
                    }
            )

            // A failed conversion yields "", and then the default label above is kept.
            selectedDateTimeStr2.takeIf {
                selectedDateTimeStr2!!.isNotEmpty()
            }?.apply {
                tempDate = this
            }

            // The hour and minute are copied as they are, so a minute like "07" can be off the
            // wheel's grid until getSelectedDate rounds it.
            convertDateTimeFormat(selectedDateTimeStr, "HH").takeIf {
                it!!.isNotEmpty()
            }?.apply {
                tempHour = this
            }

            convertDateTimeFormat(selectedDateTimeStr, "mm").takeIf {
                it!!.isNotEmpty()
            }?.apply {
                tempMin = this
            }
        }
    }

    /** datePicker, hourPicker, minutePicker Onchange Date */
    fun onChangePicker(date: String) {
        if(date.isNotEmpty()) {
            dateTime = convertDateTimeFormat(date)
            onChangeSelectedDateListener?.onChange(dateTime ?: "")

            setTempDateTime(dateTime, "00", "00")
            setPickerRange()
        } else {
            onChangeSelectedDateListener?.onChange("")

        }
    }

    /** datePickerRange, hourPicker, minutePicker Onchange Date */
    private fun onChangePicker(date: Date?) {
        val cal = Calendar.getInstance()
        val year = cal.get(Calendar.YEAR)

        // Turns the wheel labels into a full string such as "yyyy년 MM월 dd일 E HH:mm" by giving "오늘"
        // today's label and adding a missing year.
        val tempDate = (
                if(this.tempDate?.contains("오늘") == true) SimpleDateFormat(YEAR_MM_DD_E, Locale.KOREA).format(System.currentTimeMillis())
                else if(this.tempDate?.contains(SUFFIX_YEAR) == true) this.tempDate
                else "${year}${SUFFIX_YEAR} ${this.tempDate}"
        ).toString() + " ${tempHour}:${tempMin}"

        val selectedDate: Date?
                = convertStringToDate(tempDate, "yyyy년 MM월 dd일 E HH:mm")
        // An unparseable selection counts as 0, and a null limit also counts as 0.
        val selectedTime: Long = selectedDate?.time ?: 0
        val timeLimited: Long = date?.time ?: 0
        // A selection strictly later than the limit is committed without reloading the wheels.
        // Otherwise, including equality, the limit becomes the selection: with a 10:07 limit and
        // the wheels at 09:00, dateTime becomes 10:07 and the minute wheel shows "10".
        if(selectedTime > timeLimited) {
            dateTime = convertDateTimeFormat(
                    convertDate(tempDate,
                            "yyyy년 MM월 dd일 E HH:mm",
                            "yyyy.MM.dd (E) HH:mm")
            )

            onChangeSelectedDateListener?.onChange(dateTime ?: "")
            return

        } else {
            // The limit is formatted with its time first; convertDateTimeFormat then drops the
            // time if the time wheels are disabled.
            dateTime = convertDate(date, "yyyy.MM.dd (E) HH:mm") //yyyy.MM.dd (E) HH:mm

            dateTime = convertDateTimeFormat(dateTime)

            onChangeSelectedDateListener?.onChange(dateTime ?: "")

            setTempDateTime(dateTime, "01", "00")
            setPickerRange()
        }
    }

    /** update datePicker, hourPicker, minutePicker for selected dateTime */
    private fun disPlayDateValue(isDefault: Boolean?) {
        // Only an explicit false while expanded goes through; wheel changes while collapsed commit
        // nothing.
        if (isDefault != false || !isShow) {
            return
        }

        val selectedDateTime = getTempDateTime()
        if(selectedDateTime.isNotEmpty()) {
            dateTime = convertDateTimeFormat(selectedDateTime)
            onChangeSelectedDateListener?.onChange(dateTime ?: "")

            // Syncs the temp labels with the new dateTime without rebuilding the wheels, since the
            // wheels already show it.
            setTempDateTime(dateTime, "00", "00")
        }
    }

    /** convertStringToDate(dateStr, convertDateFormat) : date */
    private fun convertStringToDate(dateTime: String?, convertDateFormat: String): Date? {
        var resultDate: Date? = null

        if (dateTime.isNullOrEmpty()){
            return resultDate

        } else {
            try {
                val sSDF = SimpleDateFormat(convertDateFormat, Locale.KOREA)
                resultDate = sSDF.parse(dateTime)

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        return resultDate
    }
}
