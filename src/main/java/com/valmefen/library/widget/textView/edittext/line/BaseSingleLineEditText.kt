/*
 * Abstract single-line input widget that inflates a data-binding layout into itself and drives an
 * EditText supplied by subclasses, along with optional title, label, suffix, search icon and
 * delete button views. A subclass constructor passes its layout id; baseInit inflates it and calls
 * the subclass init, which is expected to call setTypeArray. setTypeArray reads the XML
 * attributes, applies hint, text, colors, sizes, gravity and length, and then wires the click,
 * focus, editor and delete listeners through setListener. Text changes go through the update*
 * methods, which recompute color, size, gravity and typeface from whether the trimmed text is
 * empty. A debounced Rx subscription reports changes to the listener; it is cleared on detach and
 * rebuilt on reattach.
 */
package com.valmefen.library.widget.textView.edittext.line

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData

import com.valmefen.library.widget.InterparkFont
import com.valmefen.library.widget.R
import com.valmefen.library.widget.binding.setVisible
import com.valmefen.library.widget.textView.edittext.InputErrorType
import com.valmefen.library.widget.textView.edittext.OnInputChangeListener
import com.valmefen.library.widget.textView.edittext.OnInputErrorListener
import com.valmefen.library.widget.textView.edittext.OnInputFocusListener
import com.valmefen.library.widget.util.CharacterUtil
import com.valmefen.library.widget.util.extension.decodeEmoji
import com.valmefen.library.widget.util.extension.encodeEmoji
import com.valmefen.library.widget.util.extension.hideKeyboard
import com.valmefen.library.widget.util.extension.showKeyboard
import com.jakewharton.rxbinding3.widget.textChangeEvents

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * T is the binding class generated for the layout passed to the constructor; the inflated binding
 * is kept untyped in _binding and exposed through getBinding.
 */
abstract class BaseSingleLineEditText<T : ViewDataBinding> : LinearLayout {
    /**
     * Set in baseInit before init runs, so subclass init code can already reach its views through
     * getBinding.
     */
    private var _binding: ViewDataBinding? = null

    /**
     * Holds the debounced text-change subscription. It is created in setListener for non-button
     * mode, or lazily in subscribeTextChanges, and it is cleared but kept reusable on detach.
     */
    private var compositeDisposable: CompositeDisposable? = null

    // 텍스트 변경 구독 설정 여부
    private var mTextChangesBound = false

    // 콤마 포맷 TextWatcher
    private var mFormattedTextWatcher: TextWatcher? = null

    // 콤마 추가
    private var mIsAddComma = false

    // 텍스트 변경 listener
    private var onInputChangeListener: OnInputChangeListener? = null

    // 텍스트 오류 listener
    private var onInputErrorListener: OnInputErrorListener? = null

    // 텍스트 focus listener
    private var onInputFocusListener: OnInputFocusListener? = null

    /**
     * Built from the view id when the object is constructed; setLogTag replaces it.
     */
    private var mLogTag: String = "$id"

    abstract var TAG: String

    fun setLogTag(tag: String) {
        mLogTag = tag
    }


    /**
     * Each constructor hands the subclass layout to baseInit after the LinearLayout superclass is
     * set up; the property initializers have already run by then, so init sees the default colors
     * and sizes.
     */
    constructor(context: Context, @LayoutRes layoutResId: Int) : super(context) {
        baseInit(layoutResId, null, null)
    }

    constructor(context: Context, @LayoutRes layoutResId: Int, attrs: AttributeSet?) : super(context, attrs) {
        baseInit(layoutResId, attrs, null)
    }

    constructor(context: Context, @LayoutRes layoutResId: Int, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        baseInit(layoutResId, attrs,  defStyleAttr)
    }


    /**
     * Returns the input field that every update method works on; when it returns null, those
     * methods do nothing.
     */
    abstract fun getEditTextView(): EditText?

    /* 제목 허용 - 옵션 */
    open fun getTitleView(): TextView? { return null }
    /**
     * Called by setTypeArray only when the label attribute holds non-empty text; the base version
     * ignores it.
     */
    open fun initSetLabel(label: CharSequence){}

    open fun getSuffixView(): TextView? = null

    open fun getSearchIconView(): View? = null
    open fun getLargeLabelView(): TextView? = null
    open fun getSmallLabelView(): TextView? = null

    abstract fun getDeleteButton(): View?

    abstract fun getRootContainerView(): View?

    protected fun getBinding(): ViewDataBinding? { return _binding }

    /**
     * Hook run at the end of updateUiByFocus in non-button mode, after the cursor, selected state
     * and delete button have been updated.
     */
    abstract fun updateChildUiByFocus(hasFocus: Boolean)

    /* 삭제 버튼 비활성화 여부 */
    private var mIsDisableDeleteButton = false
    /**
     * When set, neither focusing nor typing shows the delete button.
     */
    protected fun setDisableDeleteButton(isDisable: Boolean) { mIsDisableDeleteButton = isDisable }
    protected fun isDisableDeleteButton() = mIsDisableDeleteButton


    // 이모지 입력 제외 항목
    private var mIsDisableEmoji = false
    // 기호(특수문자 제외) 입력 제외 항목
    private var mIsDisableSpecialChar = false

    // 상호작용 비활성화
    private var mIsButton = false
    // 버튼 누름 상태 (disable 인 상태에서 다시 누르면 원래대로 원복)
    private var mIsButtonActive = false

    // 사용 금일
    protected var mDisableEditText = false
        /**
         * Read from the disable attribute. When true, the click, focus and delete handlers return
         * early and setTypeArray makes the field non-focusable.
         */
        private set

    // 포커스 상태
    private var mCurrentHasFocus = false

    // 힌트 텍스트 정렬
    private var mHintTextGravity = GRAVITY_LEFT

    // 입력 텍스트 정렬
    private var mEditTextGravity = GRAVITY_LEFT

    // EditText Bold 여부
    private var mEditTextBold = false
    protected fun setEditTextBold(isBold: Boolean) { mEditTextBold = isBold }

    // 노토폰트 사용 여부
    private var mEnableNotoFont = true


    // 힌트 글자색
    private var defaultHintTextColor: Int = R.color.interlib_grey_999
    // 힌트 글자 사이즈
    private var defaultHintTextSize: Float = 15.0f
    // 글자색
    private var defaultEditTextColor: Int = R.color.interlib_black
    // 글자 사이즈
    private var defaultEditTextSize: Float = 15.0f

    /**
     * These change only the defaults. The colors reach the view when setTypeArray passes them to
     * setHintTextColor and setTextColor; the sizes are used by updateTextSize whenever no size
     * attribute was given.
     */
    protected fun setDefaultHintTextColor(color: Int) { defaultHintTextColor = color }
    protected fun setDefaultHintTextSize(size: Float) { defaultHintTextSize = size }
    protected fun setDefaultEditTextColor(color: Int) { defaultEditTextColor = color }
    protected fun setDefaultEditTextSize(size: Float) { defaultEditTextSize = size }



    /**
     * Copied from the defaults when the object is built; later changes to the defaults don't reach
     * this field unless a setter is called.
     */
    private var mHintTextColor: Int = defaultHintTextColor

    private var mHintTextSize: Float = defaultHintTextSize

    private var mEditTextSize: Float = defaultEditTextSize

    private var mEditTextColor: Int = defaultEditTextColor

    /**
     * Text color used in button mode while the button is active and the field has text.
     */
    private var mEditTextChangeColor: Int = R.color.interlib_black
    /**
     * Resource id. updateTextColor prefers it over mEditTextColor only when it is positive and
     * differs from defaultEditTextColor.
     */
    private var mEditTextDisableColor: Int = R.color.interlib_black
    protected fun setEditTextDisableColor(color: Int) { mEditTextDisableColor = color }


    /**
     * Starts at -1, which setEditTextMaxLength ignores, so no length filter is installed unless
     * the attribute sets one.
     */
    private var mMaxLength = EDIT_TEXT_MAX_LENGTH

    // 이전 text (중복 입력 방지용)
    private var lastInputText: String = ""

    // 콤마 (, ) 포함하는지 여부
    protected fun isAddComma() = mIsAddComma

    /**
     * 해당하는 .xml 레이아웃으로 설정합니다.
     * 해당하는 레이아웃이 .xml 이 아닌 경우 에러가 발생합니다.
     *
     * @param layoutResId 해당하는 레이아웃 id
     */
    private fun baseInit(@LayoutRes layoutResId: Int, attrs: AttributeSet?, defStyleAttr: Int?) {
        val layoutInflater = LayoutInflater.from(context)
        // The layout is inflated with attachToParent false and then added explicitly, so its
        // binding root becomes this layout's child; the binding is stored before init runs.
        val root = DataBindingUtil.inflate<T>(layoutInflater, layoutResId, this, false).apply { _binding = this }.root
        addView(root)
        // init is abstract; subclasses are expected to call setTypeArray from it to apply the
        // attributes and listeners.
        init(attrs, defStyleAttr)
    }

    abstract fun init(attrs: AttributeSet? = null, defStyleAttr: Int? = null)


    /**
     * Must run after inflation, because it reaches views through the get*View methods. A missing
     * size attribute yields 0, which updateTextSize reads as "use the default size in sp".
     */
    protected fun setTypeArray(set: AttributeSet? = null) {
        val attributeArray = context.obtainStyledAttributes(set, R.styleable.InterLibLineEditText)
        setSearchIconViisible(attributeArray.getBoolean(R.styleable.InterLibLineEditText_lineEditText_isShowSearchIcon, false))

        mIsButton = attributeArray.getBoolean(R.styleable.InterLibLineEditText_lineEditText_isButton, false)

        mDisableEditText =
            attributeArray.getBoolean(R.styleable.InterLibLineEditText_lineEditText_disable, false)

        // getDimensionPixelSize already converts dp or sp to pixels, which is why updateTextSize
        // applies these values with COMPLEX_UNIT_PX.
        mHintTextSize = attributeArray.getDimensionPixelSize(
            R.styleable.InterLibLineEditText_lineEditText_hintTextSize, 0
        ).toFloat()
        mEditTextSize = attributeArray.getDimensionPixelSize(
            R.styleable.InterLibLineEditText_lineEditText_editTextSize, 0
        ).toFloat()

        mHintTextGravity =
            attributeArray.getInteger(R.styleable.InterLibLineEditText_lineEditText_hintTextGravity, GRAVITY_LEFT)
        mEditTextGravity =
            attributeArray.getInteger(R.styleable.InterLibLineEditText_lineEditText_editTextGravity, GRAVITY_LEFT)

        mEditTextDisableColor = attributeArray.getResourceId(
            R.styleable.InterLibLineEditText_lineEditText_editTextDisableColor,
            R.color.interlib_black
        )

        // A missing hint becomes an empty string, so the hint is always reset.
        var hintText = attributeArray.getText(R.styleable.InterLibLineEditText_lineEditText_hintText)
        if (hintText == null) {
            hintText = ""
        }

        setHintText(hintText)

        // The same hint text also goes to a view with id tv_hint_dummy when the layout contains
        // one.
        _binding?.root?.findViewById<TextView>(R.id.tv_hint_dummy)?.text = hintText

        var editText = attributeArray.getText(R.styleable.InterLibLineEditText_lineEditText_editText)

        // An empty text attribute is treated like an absent one, so the field is left untouched
        // rather than cleared.
        if (editText != null) {
            if (editText.isEmpty()) {
                editText = null
            }

            if (editText != null) {
                setText(editText)
            }
        }

        // The defaults are applied here, not attribute values; subclasses can change them with the
        // setDefault* setters before calling this method.
        setHintTextColor(defaultHintTextColor)
        setTextColor(defaultEditTextColor)
        // These run after the text is set, because each one chooses between hint and text styling
        // based on isEmptyText.
        updateTextSize()
        updateGravity()
        updateTypeface()


        //Title
        var title = attributeArray.getText(R.styleable.InterLibLineEditText_lineEditText_labelText)
        // Same rule as for the text attribute: an empty label counts as absent.
        if(title != null)
        {
            if(title.isEmpty())
            {
                title = null
            }

            if(title != null)
            {
                initSetLabel(title)
            }
        }

        // 노토폰트 사용 옵션
        mEnableNotoFont =
            attributeArray.getBoolean(R.styleable.InterLibLineEditText_lineEditText_enableNotoFont, true)

        mMaxLength =
            attributeArray.getInt(R.styleable.InterLibLineEditText_lineEditText_editTextMaxLength, EDIT_TEXT_MAX_LENGTH)

        // setEditTextMaxLength checks the EditText's current input type, which at this point does
        // not yet include the inputType attribute applied below.
        setEditTextMaxLength(mMaxLength)




        val inputType =
            attributeArray.getInteger(R.styleable.InterLibLineEditText_lineEditText_inputType, 0)

        // 0 means the attribute is absent, so the layout's own input type is kept.
        if (inputType > 0) {
            setInputType(inputType)
        }

        val editTextView = getEditTextView()
        // Every field gets the Done action; the editor listener set up in setListener hides the
        // keyboard for it.
        editTextView?.imeOptions = EditorInfo.IME_ACTION_DONE

        // Disabled and button modes both turn off focus and the cursor, so a tap only reaches the
        // click listeners. Long-click and cursor are only switched off here, never back on.
        if (mDisableEditText || mIsButton) {
            getEditTextView()?.isFocusable = false
            getEditTextView()?.isFocusableInTouchMode = false
            getEditTextView()?.isLongClickable = false
            getEditTextView()?.isCursorVisible = false
        } else {
            getEditTextView()?.isFocusable = true
            getEditTextView()?.isFocusableInTouchMode = true
        }

        // Recycled before setListener, which reads only fields already copied out of the array.
        attributeArray.recycle()

        setListener()

    }

    /**
     * 상태 버튼 상태 업데이트
     */
    protected fun updateButtonState() {
        // 버튼 모드가 아닌 경우 무시
        if (!mIsButton) return
        // When the button is active and the field has text, the field shows mEditTextChangeColor.
        // Otherwise the normal empty/filled rules of updateTextColor apply, which is how a second
        // tap restores the color.
        val text = getText()
        if (mIsButtonActive && text.isNotEmpty()) {
            getEditTextView()?.setTextColor(ContextCompat.getColor(context, mEditTextChangeColor))
        } else {
            updateTextColor()
        }
    }

    /**
     * EditText 에서 포커스가 변경되는 경우 호출되는 메서드
     *
     * @param hasFocus 포커스
     */
    fun updateUiByFocus(hasFocus: Boolean) {

        // Button mode never shows a cursor, delete button or focus styling, and it does not record
        // mCurrentHasFocus; only the color is refreshed.
        if(mIsButton)
        {
            updateButtonState()
            return
        }

        mCurrentHasFocus = hasFocus
        getEditTextView()?.isCursorVisible = hasFocus
        getRootContainerView()?.isSelected = hasFocus
        if (hasFocus) {

            setSelection()

            // The delete button appears only when it is not disabled and the field already has
            // text; afterTextChanged keeps this in sync while typing.
            getDeleteButton()?.setVisible(!mIsDisableDeleteButton && "${getEditTextView()?.text}".isNotEmpty())
            updateChildUiByFocus(true)
        } else {
            updateTextColor()
            getDeleteButton()?.setVisible(false)
            updateChildUiByFocus(false)
        }
    }

    /**
     * Example: with text present, if the disable color is left at interlib_black and
     * defaultEditTextColor is also still interlib_black, the second check fails and mEditTextColor
     * is used. The hint color is set again on every call.
     */
    protected fun updateTextColor() {
        val editTextView = getEditTextView()
        if (editTextView != null) {
            val currentColor = if (isEmptyText()) {
                mHintTextColor
            } else {
                if(mEditTextDisableColor > 0 && mEditTextDisableColor != defaultEditTextColor)
                    mEditTextDisableColor
                else {
                    mEditTextColor

                }
            }

            editTextView.setTextColor(ContextCompat.getColor(editTextView.context, currentColor))
            editTextView.setHintTextColor(
                ContextCompat.getColor(
                    editTextView.context,
                    mHintTextColor
                )
            )
        }
    }

    /**
     * bold 타입으로 변경
     */
    protected fun updateTypeface() {
        // bold 타입을 사용하지 않는 경우 do nothing
        if (!mEditTextBold) return
        // Reached only after a subclass calls setEditTextBold(true). An empty field is shown in
        // regular weight and a filled field in bold, using InterparkFont when mEnableNotoFont is
        // true and otherwise the default typeface with a NORMAL or BOLD style.
        val editTextView = getEditTextView()
        if (editTextView != null) {

            if (!mEnableNotoFont) {
                if (isEmptyText()) {
                    editTextView.setTypeface(null, Typeface.NORMAL)
                } else {
                    editTextView.setTypeface(null, Typeface.BOLD)
                }
            } else {
                if (isEmptyText()) {
                    editTextView.typeface = InterparkFont.getRegular(editTextView.context)
                } else {
                    editTextView.typeface = InterparkFont.getBold(editTextView.context)
                }
            }
        }
    }


    /**
     * Example: with no hintTextSize attribute, mHintTextSize is 0, so an empty field gets
     * defaultHintTextSize as 15 sp. An attribute resolving to 42 px would instead be applied as 42
     * px.
     */
    protected fun updateTextSize() {
        val editTextView = getEditTextView()
        editTextView?.let { editText ->

            val currentSize = if (isEmptyText()) {
                mHintTextSize
            } else {
                mEditTextSize
            }

            val defaultSize = if (isEmptyText()) {
                defaultHintTextSize
            } else {
                defaultEditTextSize
            }

            if (currentSize > 0) {
                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentSize)
            }
            else {
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultSize)
            }
        }
    }



    /**
     * A title with non-empty text always pushes the content to the end and overrides both stored
     * alignments. Otherwise the empty/filled state picks the hint or text alignment, and unknown
     * codes fall back to start.
     */
    protected fun updateGravity() {
        val contentGravity: Int

        val isVisibleTitle = getTitleView()?.let { modelView ->
            modelView.text.toString().isNotEmpty()
        } ?: false

        val editTextView = getEditTextView()
        if (editTextView != null) {
            contentGravity = if (isEmptyText()) {
                mHintTextGravity
            } else {
                mEditTextGravity
            }

            if (isVisibleTitle) {
                editTextView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            } else {
                when (contentGravity) {
                    GRAVITY_LEFT -> {
                        editTextView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    }
                    GRAVITY_CENTER -> {
                        editTextView.gravity = Gravity.CENTER
                    }
                    GRAVITY_RIGHT -> {
                        editTextView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    }
                    else -> {
                        editTextView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    }
                }
            }
        }


    }

    /**
     * Open, so subclasses can add handlers; an override must call super to keep these. With the
     * noto option off, setting typeface to null gives each view the default font.
     */
    open fun setListener() {

        if (!mEnableNotoFont) {
            getEditTextView()?.typeface = null
            getTitleView()?.typeface  = null
            getSuffixView()?.typeface = null
            getLargeLabelView()?.typeface = null
            getSmallLabelView()?.typeface = null
        }

        // Button mode gets no container here; subscribeTextChanges creates one lazily if text
        // changes are bound anyway.
        if (mIsButton.not() && compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }


        // Taps on the title, the container and the EditText follow the same rule. They are ignored
        // when disabled, toggle the active color in button mode, and otherwise focus the field and
        // open the keyboard. The focus listener hears true in every case.
        getTitleView()?.setOnClickListener {
            if (mDisableEditText) return@setOnClickListener
            if (mIsButton) {
                mIsButtonActive = !mIsButtonActive
                updateButtonState()
            } else {
                showKeyboard()
            }

            onInputFocusListener?.onFocus(true)

        }


        getRootContainerView()?.setOnClickListener {
            if (mDisableEditText) return@setOnClickListener
            if (mIsButton) {
                mIsButtonActive = !mIsButtonActive
                updateButtonState()
            } else {
                showKeyboard()
            }

            onInputFocusListener?.onFocus(true)
        }

        // EditText 자체를 클릭한 경우에도 동일하게 처리
        getEditTextView()?.setOnClickListener {
            if (mDisableEditText) return@setOnClickListener
            if (mIsButton) {
                mIsButtonActive = !mIsButtonActive
                updateButtonState()
            } else {
                showKeyboard()
            }
            onInputFocusListener?.onFocus(true)
        }

        getEditTextView()?.setOnFocusChangeListener { _, hasFocus ->
            if (mDisableEditText) return@setOnFocusChangeListener
            // mCurrentHasFocus removes duplicates: when showKeyboard or hideKeyboard has already
            // applied the same state, the focus event does not apply it again. The focus listener
            // is still notified each time.
            if (mCurrentHasFocus != hasFocus) {
                updateUiByFocus(hasFocus)
            }

            onInputFocusListener?.onFocus(hasFocus)

        }

        // Returning true consumes every editor action, so the IME's default handling does not
        // follow. GO, SEARCH, SEND and DONE, or a canceled key event, close the keyboard through
        // hideKeyboard, which also resets the active state.
        getEditTextView()?.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_GO,
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_SEND,
                EditorInfo.IME_ACTION_DONE -> hideKeyboard()
            }

            if ((event?.isCanceled == true)) {
                hideKeyboard()
            }
            return@setOnEditorActionListener true
        }

        getDeleteButton()?.setOnClickListener {
            if (mDisableEditText) return@setOnClickListener
            // Passes isInit false, so after the debounce the cleared value is reported to the
            // change listener unless it equals lastInputText.
            setText("", false)
        }

    }

    protected fun getMaxLength() = mMaxLength

    /**
     * Opt-in: subclasses call this to get length trimming, live restyling and the debounced change
     * listener. A second call adds a second watcher and a second subscription.
     */
    protected fun bindTextChanges() {
        // 중복 텍스트 방지 처리를 위해 저장
        var tempString = ""

        getEditTextView()?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
            {

                // When the text is over the emoji-aware limit, it is first cut to the allowed
                // length; if the trimmed text already equals the last value written, one more
                // character is dropped instead. Writing back re-enters this watcher, and the trim
                // also removes leading and trailing spaces.
                if (CharacterUtil.isOverMaxLengthWithEmojitxt(s, getMaxLength().toInt())) {
                    tempString = if(tempString != "${s.toString().trim()}") {
                        "${s.toString().trim()}".substring(0, CharacterUtil.getMaxLengthWithEmoji(s, getMaxLength().toInt()))
                    } else {
                        "${s.toString().trim()}".dropLast(1)
                    }
                    getEditTextView()?.setText("$tempString")
                    // Puts the cursor at the end of the rewritten text.
                    setSelection()
                }

            }

            override fun afterTextChanged(s: Editable?) {

                try
                {
                    // This flag holds getText().isNotEmpty(), so the delete button is shown only
                    // when text exists and the button is not disabled.
                    val isEmptyText = getText().isNotEmpty()
                    updateTextColor()
                    updateTextSize()
                    updateGravity()
                    updateTypeface()
                    updateButtonState()
                    getDeleteButton()?.setVisible(!(isDisableDeleteButton() || !isEmptyText))

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })


        // RxJava (debounce) 를 이용해 텍스트 변경 처리.
        mTextChangesBound = true
        subscribeTextChanges()
    }

    private fun subscribeTextChanges() {
        // Reuses the container or creates one. textChangeEvents emits the current text on
        // subscribe and then each change; debounce passes on only a value that has stood for 500
        // ms, so a burst of typing is reported once.
        val disposables = compositeDisposable ?: CompositeDisposable().also { compositeDisposable = it }
        getEditTextView()?.let { editText ->
            editText.textChangeEvents()
                ?.debounce(500, TimeUnit.MILLISECONDS)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnError {
                    Timber.d("doOnError: $it")
                }?.subscribe {
                    // The listener hears only trimmed values that differ from the last one
                    // reported or set with isInit. It receives getText(mIsEncode), which may be
                    // the emoji-encoded form.
                    if (lastInputText != it.text.toString().trim()) {
                        onInputChangeListener?.onChange(getText(mIsEncode))
                        lastInputText = it.text.toString().trim()
                    }

                }?.let {
                    // The subscription is kept in compositeDisposable, which is cleared when the
                    // view is detached.
                    disposables.add(it)
                }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // mTextChangesBound limits this to views that called bindTextChanges. A size of 0 means
        // detach cleared the old subscription, so one new subscription is made instead of a
        // duplicate. The TextWatcher from bindTextChanges stays attached and needs no rebinding.
        if (mTextChangesBound && compositeDisposable?.size() == 0) {
            subscribeTextChanges()
        }
    }

    override fun onDetachedFromWindow() {
        // clear keeps the container usable so onAttachedToWindow can add to it again; after
        // dispose, any later add would be disposed at once.
        compositeDisposable?.clear()
        super.onDetachedFromWindow()
    }

    /**
     * 설정 가능한 최대 길이 초과시 걸러짐.
     * 이모지 포함 유니코드 문자열도 고려.
     */
    @Suppress("SameParameterValue")
    fun setEditTextMaxLength(length: Int) {

        // A negative value means no limit; this is how the default -1 leaves the field unfiltered.
        if (length < 0) {
            return
        }


        var editTextMaxLength = length

        if (isAddComma())
        {
            // With commas, the filter must also fit the separators: one comma for every three
            // digits after the first. Example: 7 digits give 7 + (6 / 3) = 9, room for
            // "1,234,567".
            editTextMaxLength += ((editTextMaxLength - 1) / 3)
        }
        else
        {
            // Without commas, a LengthFilter is installed only when the input type is exactly
            // TYPE_CLASS_NUMBER with no flags, or when emoji input is off. Other fields return
            // here, mMaxLength keeps its previous value, and length is enforced only by the
            // emoji-aware trimming in bindTextChanges, setText and getText.
            if (getEditTextView()?.inputType == InputType.TYPE_CLASS_NUMBER || mIsDisableEmoji)
            {

            }
            else
                return
        }

        mMaxLength = editTextMaxLength


        // Appended to the existing filters, so each call adds another LengthFilter and the
        // smallest limit wins.
        setInputFilter(InputFilter.LengthFilter(mMaxLength.toInt()))

    }

    /**
     * filters 에 InputFilter 추가.
     *
     * @param filter [InputFilter]
     */
    fun setInputFilter(filter: InputFilter) {
        getEditTextView()?.let { editText ->
            val list = mutableListOf<InputFilter>()
            // 이미 등록된 필터가 존재하면 추가.
            if (editText.filters != null && editText.filters.isNotEmpty()) {
                // Existing filters are kept, so this adds to whatever the layout or earlier calls
                // set rather than replacing it.
                list.addAll(editText.filters)
            }
            // 신규 필터 등록
            list.add(filter)
            editText.filters = list.toTypedArray()
        }
    }

    /**
     * InputFilter 형식의 입력 검사.
     * 이모지나 (옵션에 따라) 기호로 판단되는 입력이면 빈 문자열을 반환한다.
     * 숫자는 Character.getType 의 값 (2: 소문자, 6: non-spacing mark, 7: enclosing mark, 9: 숫자, 19: surrogate 등)
     */
    private fun filterEmojiInput(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Each inserted char is checked with up to two chars of lookahead, staying inside end. The
        // first match returns an empty string, which under the InputFilter contract drops the
        // whole inserted range; returning null keeps the input as typed.
        for (index in start until end) {
            val next = index + 1
            when (Character.getType(source[index])) {
                2 -> {
                    if (next < end && Character.getType(source[next]) == 6) {
                        return ""
                    }
                }
                9 -> {
                    val afterNext = index + 2
                    if (next < end && afterNext < end && Character.getType(source[next]) == 6
                        && Character.getType(source[afterNext]) == 7
                    ) {
                        return ""
                    }
                }
                19 -> return ""
                // Chars in these categories are dropped outright when special characters are
                // disabled; otherwise they are dropped only when a type-6 mark follows.
                12, 13, 14, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 42 -> {
                    if (mIsDisableSpecialChar) {
                        return ""
                    }
                    if (next < end && Character.getType(source[next]) == 6) {
                        return ""
                    }
                }
            }
        }
        return null
    }

    @Suppress("SameParameterValue")
    fun setInputType(type: Int) {
        // The requested type is first ORed into the current one. Number-like requests then
        // overwrite it with plain TYPE_CLASS_NUMBER, discarding the OR result and any decimal
        // flag.
        getEditTextView()?.let { editText ->
            // 기존에 설정된 default 타입과 합산한다. (multiLine, singleLine, 대소문자 등...)
            editText.inputType = editText.inputType or type
            when (type) {
                InputType.TYPE_NULL,
                InputType.TYPE_CLASS_NUMBER,
                InputType.TYPE_NUMBER_FLAG_DECIMAL -> {
                    editText.inputType = InputType.TYPE_CLASS_NUMBER
                }
                // The visible-password variation still gets a masking transformation, so the
                // characters are hidden.
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD -> {
                    editText.transformationMethod = PasswordTransformationMethod.getInstance()
                }
            }
        }
    }


    /**
     * A call with no argument picks this overload, so plain getText() returns unencoded text; only
     * an explicit argument reaches the encoding path.
     */
    fun getText(): String = getText(false)

    /**
     * Trims the text. In emoji mode (no comma, emoji allowed) it then cuts the text to the
     * emoji-aware max length and encodes it when asked; comma and emoji-disabled fields return the
     * trimmed text as shown.
     */
    fun getText(encode: Boolean? = true): String {

        var ret = "${getEditTextView()?.text}".trim()

        val isEmojiText = !isAddComma() && !mIsDisableEmoji

        if (isEmojiText)
        {
            if(CharacterUtil.isOverMaxLengthWithEmojitxt(ret, mMaxLength.toInt()))
            {
                val txtMaxLen = CharacterUtil.getMaxLengthWithEmoji(ret, mMaxLength.toInt())
                ret = ret.substring(0, txtMaxLen)
            }
        }

        return if (encode == true && isEmojiText) ret.encodeEmoji() else ret
    }


    /**
     * STR(,) 콤마 포함된 텍스트로 설정
     */
    protected fun setFormattedText(input: String) {
        val df = DecimalFormat("#,###")
        val formattedInput = input
        var tempString = ""
        // Each call removes the watcher left by the previous call before adding a new one, so only
        // one formatting watcher is active.
        mFormattedTextWatcher?.let { getEditTextView()?.removeTextChangedListener(it) }
        getEditTextView()?.setText(formattedInput)

        getEditTextView()?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                getEditTextView()?.let { editText ->
                    if (count > 0) {
                        editText.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
                        editText.isCursorVisible = true
                    } else {
                        editText.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                        editText.isCursorVisible = false
                    }
                }

                // Returning when s equals the last formatted string stops the recursion caused by
                // the setText below re-entering this watcher.
                if (s.isNullOrEmpty() || s.toString() == tempString) {
                    return
                }

                try {
                    // Commas are stripped and the digits parsed as a BigInteger, so long numbers
                    // can't overflow. Example: typing 7 after "123,456" gives "123,4567", which is
                    // cleaned to "1234567" and written back as "1,234,567". Input that is not an
                    // integer, such as "12a", reports NUMBER_FORMAT to the error listener and
                    // keeps the text.
                    val cleanString = s.toString().replace(STR_COMMA, "")

                    val parsed = cleanString.toBigInteger()
                    tempString = df.format(parsed)

                    getEditTextView()?.setText(tempString)

                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    getOnInputErrorListener()?.onError(InputErrorType.NUMBER_FORMAT)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                try {
                    // Puts the cursor at the end once a formatted value exists.
                    if (tempString.isNotEmpty() && s != null) {
                        if (s.isNotEmpty()) {
                            setSelection()
                        }
                    }

                    updateTextColor()
                    updateTextSize()
                    updateGravity()
                    updateTypeface()
                    updateButtonState()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.also { mFormattedTextWatcher = it })
    }

    protected fun getOnInputChangeListener(): OnInputChangeListener? = onInputChangeListener

    protected fun setOnInputChangeListener(onInputChangeListener: OnInputChangeListener?) {
        this.onInputChangeListener = onInputChangeListener
    }

    protected fun getOnInputErrorListener(): OnInputErrorListener? = onInputErrorListener

    protected fun setOnInputErrorListener(onInputErrorListener: OnInputErrorListener?) {
        this.onInputErrorListener = onInputErrorListener
    }

    protected fun setOnInputFocusListener(onInputFocusListener: OnInputFocusListener?) {
        this.onInputFocusListener = onInputFocusListener
    }


    /**
     * Decides whether the debounced change listener receives the emoji-encoded form from getText.
     */
    abstract var mIsEncode: Boolean


     // 아이콘 표시
    fun setSearchIconViisible(isShow: Boolean) {
        getSearchIconView()?.let { modelView ->
            modelView.setVisible(isShow)
        }
    }


    /**
     * Hint text 업데이트
     *
     * @param str 업데이트할 hint text
     */
    fun setHintText(str: CharSequence) {
        setHintText(str.toString())
    }

    fun setHintText(@StringRes resId: Int) {
        val str = context.getString(resId)
        setHintText(str)
    }

    fun setHintText(str: String) {
        getEditTextView()?.hint = str
        // Only gravity is refreshed, because color, size and typeface depend on the text, not the
        // hint.
        updateGravity()
    }

    /**
     * 포커스 상태로 변경
     */
    fun setFocus() {
        // Posted, so focus is requested after the work already queued for the view has run.
        getEditTextView()?.post {
            getEditTextView()?.requestFocus()
        }
    }

    /**
     * 본문 텍스트 업데이트
     *
     * @param str 업데이트할 본문 텍스트
     */
    fun setText(str: CharSequence, isInit: Boolean = false) {
        setText(str.toString(), isInit)
    }

    /**
     * LiveData
     */
    fun setText(liveData: MutableLiveData<String>, isInit: Boolean = false) {
        // A null value leaves the field untouched.
        if(liveData.value != null) {
            setText(liveData.value.toString(), isInit)
        }
    }


    fun setText(@StringRes resId: Int, isInit: Boolean = false) {
        val str = context.getString(resId)
        setText(str, isInit)
    }


    fun setText(str: String, isInit: Boolean = false) {

        // In emoji mode the string is passed through decodeEmoji, the counterpart of the
        // encodeEmoji that getText(true) applies.
        var resultString =
            if (isAddComma() || mIsDisableEmoji)
            {
                str
            } else {
                str.decodeEmoji()
            }

        // 최대 길이 초과 시 자름
         if (!(isAddComma() || mIsDisableEmoji))
        {

            // Over-long input is cut to the emoji-aware limit before it reaches the view.
            if(CharacterUtil.isOverMaxLengthWithEmojitxt(resultString, mMaxLength))
            {
                val txtMaxLen = CharacterUtil.getMaxLengthWithEmoji(resultString, mMaxLength)
                resultString = resultString.substring(0, txtMaxLen)
            }

        }


        // isInit records the value as already reported, so the debounced listener stays quiet for
        // it if the text is still unchanged when the debounce fires.
        if (isInit)
            lastInputText = resultString


        if (isAddComma()) {
            // Comma fields go through setFormattedText, which also reinstalls the formatting
            // watcher.
            setFormattedText(resultString)
        } else {
            getEditTextView()?.setText(resultString)
        }

        // changedText runs after every programmatic set, but not after typing.
        changedText()
    }

    open fun changedText() {}

    /**
     * @return 텍스트가 실제 비었는지 체크
     */
    fun isEmptyText(): Boolean {
        // Whitespace-only text counts as empty, so the styling falls back to the hint values for
        // it.
        return "${getEditTextView()?.text}".trim().isEmpty()
    }



    /**
     * 본문 글자 색상 업데이트
     *
     * @param colorId 변경하려는 본문 글자 color
     */
    fun setTextColor(@ColorRes colorId: Int) {
        // Stored as a color resource id and resolved in updateTextColor. It applies only while the
        // field has text, and only when the disable color does not take precedence.
        mEditTextColor = colorId
        updateTextColor()
    }

    /**
     * 힌트 글자 색상 업데이트
     *
     * @param colorId 변경하려는 힌트 글자 color
     */
    fun setHintTextColor(@ColorRes colorId: Int) {
        mHintTextColor = colorId
        updateTextColor()
    }

    /**
     * 힌트 글자 정렬.
     *
     * @param gravity 힌트 정렬.
     *
     */
    fun setHintTextGravity(gravity: Int) {
        // Maps Gravity constants to the internal codes. Any other value, including combined ones
        // such as START|CENTER_VERTICAL, becomes center. The new value takes effect at the next
        // updateGravity call.
        mHintTextGravity = when (gravity) {
            Gravity.START, Gravity.LEFT -> GRAVITY_LEFT
            Gravity.END, Gravity.RIGHT -> GRAVITY_RIGHT
            else -> GRAVITY_CENTER
        }
    }



    /**
     * 키보드 열기
     *
     */
    fun showKeyboard() {
        // The focused look is applied before focus is requested, so the focus callback finds
        // mCurrentHasFocus already true and skips a repeat. Failures are only printed.
        updateUiByFocus(true)
        try {

            requestFocus()
            getEditTextView()?.let {
                it.showKeyboard()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 키보드 닫기
     */
    fun hideKeyboard() {
        // Clearing the active flag first lets the button-mode branch of updateUiByFocus restore
        // the normal color.
        mIsButtonActive = false
        updateUiByFocus(false)
        try {

            getEditTextView()?.let {
                it.hideKeyboard()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 삭제 버튼 visibility 설정
     *
     * @param isShow 표시 여부
     */
    fun setDeleteButtonVisibility(isShow: Boolean) {
        getDeleteButton()?.let { modelView ->
            modelView.setVisible(isShow)
        }
    }


    /**
     * 포커스 해제
     */
    fun removeFocus() {
        // hideKeyboard has already applied the unfocused look, so the focus-loss callback from
        // clearFocus is skipped by the mCurrentHasFocus check.
        hideKeyboard()
        getEditTextView()?.let {
            it.clearFocus()
        }
    }

    /**
     * 버튼상태 (EditText 텍스트 색 변경)
     *
     * @param isActive 버튼 클릭 상태
     */
    fun setButtonActive(isActive: Boolean) {
        // Only stores the flag; the color changes at the next updateButtonState.
        mIsButtonActive = isActive
    }

    fun isButtonActive(): Boolean {
        // Focus on the field alone also counts as active.
        return getEditTextView()?.isFocused == true || mIsButtonActive
    }

    /**
     * EditText 의 선택 상태 설정
     *
     * @param selected 선택 여부
     */
    override fun setSelected(selected: Boolean) {
        // Forwards to the EditText only. super is not called, so this container's own selected
        // state is not changed.
        getEditTextView()?.isSelected = selected
    }

    fun setSelection() {
        getEditTextView()?.let {
            // The cursor is placed at the end now and again after queued work has run, so text
            // written later, such as by the formatting watcher, still leaves the cursor at the
            // end.
            val textLength = it.text?.length ?: 0
            it.setSelection(textLength)  // 메소드에 들어가는 값은 현재 텍스트의 길이이다
            it.post {
                val textLength2 = it.text?.length ?: 0
                it.setSelection(textLength2)
            }
        }
    }

    companion object {
        private const val STR_COMMA = ","
        /**
         * -1 means no length limit; setEditTextMaxLength returns early for it.
         */
        const val EDIT_TEXT_MAX_LENGTH = -1
        /**
         * Internal alignment codes read from the gravity attributes and switched on by
         * updateGravity.
         */
        const val GRAVITY_LEFT = 0
        const val GRAVITY_CENTER = 1
        const val GRAVITY_RIGHT = 2
    }

}
