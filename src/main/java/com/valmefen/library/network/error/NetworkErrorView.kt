/*
 * A full-screen, vertically centered error panel with a title, a description, a retry button and a
 * button that opens a web page. baseInit fills the text from XML attributes, and setErrorType can
 * later replace the title and description with the network or API strings. setErrorType and both
 * button clicks send an analytics event through NetworkManager.getInterface, using the error
 * type's string as the action and the stored eventLabel. Title, description and web button each
 * hide themselves whenever their text is empty.
 */
package com.valmefen.library.network.error

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.valmefen.library.network.NetworkInterface
import com.valmefen.library.network.NetworkManager
import com.valmefen.library.network.R
import com.valmefen.library.network.databinding.NetworklibViewErrorBinding

class NetworkErrorView : LinearLayout ,View.OnClickListener{

    companion object {
        /**
         * type is the analytics action name, and onClick adds a button suffix to it.
         */
        enum class ErrorType(val type:String){
            NETWORK("네트워크_오류"),
            API("API_오류")
        }
    }

    interface OnRetryApiListener {
        fun retry()
    }

    /**
     * Inflated with attachToRoot false, so baseInit must call addView(binding.root) before
     * anything shows. Property initializers run before each constructor body, so binding is ready
     * when baseInit is called.
     */
    private val binding = NetworklibViewErrorBinding.inflate(LayoutInflater.from(context),this,false)
    private var mListener : OnRetryApiListener? = null
    private var errorType = ErrorType.NETWORK
    private var eventLabel  = ""
    private var mTitle = ""
    private var mDescription = ""
    private var mWebUrl = ""

    constructor(context: Context?) : super(context) {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        baseInit(null, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        baseInit(attrs, null)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        baseInit(attrs, defStyleAttr)
    }

    private fun baseInit(attrs: AttributeSet?, defStyleAttr: Int?){
        addView(binding.root)
        // A missing attribute gives null here, and each setter turns null into an empty string and
        // a hidden view.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NetworkErrorView)
        try {
            setTitle(typedArray.getText(R.styleable.NetworkErrorView_networkError_title)?.toString())
            setDescription(typedArray.getText(R.styleable.NetworkErrorView_networkError_description)?.toString())
            setMobileWebButton(typedArray.getText(R.styleable.NetworkErrorView_networkError_web_url)?.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Recycled in finally so the TypedArray is released even if a setter throws.
            typedArray.recycle()
        }

        // Both buttons share onClick, which picks the action by view id.
        binding.tvErrorRetry.setOnClickListener(this)
        binding.tvErrorWebviewMobile.setOnClickListener(this)
    }

    private fun getGaActionName() = errorType.type

    private fun getGaScreenName() = "page_native_error"

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_error_retry->{
                // The event is sent before the callback. If getInterface returns null, no event is
                // sent but retry still runs. With ErrorType.API the action becomes
                // "API_오류_재시도_버튼".
                NetworkManager.getInterface(context)?.sendGA(context, getGaScreenName(), "${getGaActionName()}_재시도_버튼", eventLabel)
                mListener?.retry()
                // The view hides itself after retrying, so code that wants it shown again must set
                // its visibility back.
                visibility = GONE
            }
            R.id.tv_error_webview_mobile->{
                NetworkManager.getInterface(context)?.sendGA(context, getGaScreenName(), "${getGaActionName()}_모웹으로보기_버튼", eventLabel)
                // Any exception from startActivity, such as having no app that can open the URL,
                // is only printed.
                try {
                    val toWeb = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(mWebUrl)
                    )
                    context.startActivity(toWeb)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /** 설명 text 설정*/
    fun setDescription(description: String?) {
        mDescription = description?:""
        binding.tvErrorSub.text = mDescription
        binding.tvErrorSub.visibility = if (mDescription.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /** 에러 유형에 따른 gaAction변경 및 text 설정*/
    fun setErrorType(type: ErrorType, eventLabel: String?) {
        // Stored before the text changes so later clicks report the same type and label. Each call
        // sends an event right away, so two calls report twice. The web URL is left unchanged.
        errorType = type
        this.eventLabel = eventLabel?:""
        when (errorType) {
            ErrorType.NETWORK -> {
                setTitle(context.getString(R.string.network_library_network_error_title))
                setDescription(context.getString(R.string.network_library_network_error_description))
            }
            ErrorType.API -> {
                setTitle(context.getString(R.string.network_library_api_error_title))
                setDescription(context.getString(R.string.network_library_api_error_description))
            }
        }
        NetworkManager.getInterface(context)?.sendGA(context, getGaScreenName(), getGaActionName(), eventLabel?:"")
    }

    /** 모웹으로 설정*/
    fun setMobileWebButton(webUrl: String?) {
        // A null or empty URL hides the button, so onClick can only open a URL that was actually
        // set.
        mWebUrl = webUrl?:""
        binding.tvErrorWebviewMobile.visibility = if (mWebUrl.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /** 재시도를 눌렀을때의 리스너 등록*/
    fun setOnRetryListener(listener: OnRetryApiListener?) {
        // Passing null clears the listener. Retry then only sends the event and hides the view.
        mListener = listener
    }

    /** 타이틀 설정*/
    fun setTitle(title: String?) {
        mTitle = title?:""
        binding.tvErrorTitle.text = mTitle
        binding.tvErrorTitle.visibility = if (mTitle.isNotEmpty()) View.VISIBLE else View.GONE
    }

}
