package com.valmefen.library.widget.textView.spannable

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.valmefen.library.widget.InterparkFont
import com.valmefen.library.widget.InterparkFont.FontType

/**
 * 소스설명
 * 각각의 문자열의 색상, 폰트, 크기, 밑줄/취소선을 다르게 적용 할 수 있는 클래스
 * SpannableStringBuilder 오브젝트를 기반으로 사용한다.
 */
object InterparkSpannable {

	/**
	 * This shares its name with the platform member setSpan(what, start, end, flags). Calls with a
	 * Context first and three arguments can only resolve to these extensions.
	 */
	@JvmStatic
    fun SpannableStringBuilder.setSpan(context: Context?, pointString: String?, @ColorRes pointTextColor: Int) {
        // A null context, or a null or empty word, makes this a no-op.
        if (context != null && !pointString.isNullOrEmpty()) {
            try {
                // getColor throws for an unknown resource id. The catch below handles that before
                // any span is set, so the builder stays unchanged.
                val pointTextColor2: Int = ContextCompat.getColor(
					context
					, pointTextColor
				)
				// The resolved color value, not the resource id, is passed on.
				InterparkSpan.setColor(this, pointString, pointTextColor2)
            } catch (e: Exception) {
                // Failures are only printed. The caller gets no signal that nothing was applied.
                e.printStackTrace()
            }
        }
    }
	@JvmStatic
	fun SpannableStringBuilder.setSpan(context: Context?, pointString: String?
				, isUnderLine: Boolean = false, isCancelLine: Boolean = false) {
        if (context != null && !pointString.isNullOrEmpty()) {
            try {
				InterparkSpan.setTextLine(
					this
					, pointString
					, isUnderLine, isCancelLine
				)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 문자열중 특정한 단어만 색상을 변경한다.
     * @receiver                    전체 텍스트
     * @param context                콘텍스트
     * @param pointString            변경할 단어
     * @param pointTextColor        변경할 색상
     */
	@JvmStatic
    fun String?.toSpannableString(context: Context?
						  , pointString: String?
						  , @ColorRes pointTextColor: Int): SpannableStringBuilder {
		//전체 문자열이 없을 경우 반환
        if (this.isNullOrEmpty()) return SpannableStringBuilder("")
        //전체 문자열은 존재하는데 콘텍스트가 없을경우 문자열만 반환
        if (context == null) return SpannableStringBuilder(this)
		//객체생성
        val spannableStringBuilders = SpannableStringBuilder(this)
		//색 변경
		spannableStringBuilders.setSpan(context, pointString, pointTextColor)
        // A null or empty receiver gives a new empty builder. A null context gives the text with
        // no spans. Every overload below follows the same two rules.
        return spannableStringBuilders
    }
	@JvmStatic
	fun String?.toSpannableString(context: Context?
						  , pointString: String?
						  , isUnderLine: Boolean = false
						  , isCancelLine: Boolean = false): SpannableStringBuilder {
		//전체 문자열이 없을 경우 반환
        if (this.isNullOrEmpty()) return SpannableStringBuilder("")
        //전체 문자열은 존재하는데 콘텍스트가 없을경우 문자열만 반환
        if (context == null) return SpannableStringBuilder(this)
		//객체생성
        val spannableStringBuilders = SpannableStringBuilder(this)
		//밑줄/취소선 적용
		spannableStringBuilders.setSpan(context, pointString, isUnderLine, isCancelLine)
        return spannableStringBuilders
    }
	/**
	 * Unlike the other list overloads, pointStrings cannot be null here. An empty list returns a
	 * plain copy.
	 */
	@JvmStatic
	fun String?.toSpannableString(context: Context?
						  , pointStrings: List<String>
						  , isUnderLine: Boolean = false
						  , isCancelLine: Boolean = false): SpannableStringBuilder {
		//전체 문자열이 없을 경우 반환
        if (this.isNullOrEmpty()) return SpannableStringBuilder("")
        //전체 문자열은 존재하는데 콘텍스트가 없을경우 문자열만 반환
        if (context == null) return SpannableStringBuilder(this)
		//객체생성
        val spannableStringBuilders = SpannableStringBuilder(this)
		//밑줄/취소선 적용
        for (string in pointStrings) {
			// Each entry is handled on its own. Empty entries are skipped by the guard, and
			// repeated entries are spanned again.
			spannableStringBuilders.setSpan(context, string, isUnderLine, isCancelLine)
        }
        return spannableStringBuilders
    }

    /**
     * 문자열중 특정한 단어만 폰트를 변경한다.
     * @param context                    콘텍스트
     * @param pointString                폰트를 변경하고자 하는 특정한 단어
     * @param pointTypeface              폰트
     */
	@JvmStatic
    fun SpannableStringBuilder.setSpan(context: Context?
				, pointString: String?
				, pointTypeface: FontType) {
        // A null context or an empty word returns before the font is looked up.
        if (context == null || pointString.isNullOrEmpty()) return
        //폰트 가져오기
        try {
            val fontType = InterparkFont.getFont(context, pointTypeface)
            // A null font from getFont leaves the text without a font span and is not reported.
            if (fontType != null) InterparkSpan.setFont(
				this, pointString, fontType
			)
        } catch (e: Exception) {
			e.printStackTrace()
        }
    }
	@JvmStatic
    fun String?.toSpannableString(context: Context?
						  , pointString: String?
						  , @ColorRes defaultTextColor: Int
						  , @ColorRes pointTextColor: Int): SpannableStringBuilder {
		//전체 문자열이 없을 경우 반환
        if (this.isNullOrEmpty()) return SpannableStringBuilder("")
        //전체 문자열은 존재하는데 콘텍스트가 없을경우 문자열만 반환
        if (context == null) return SpannableStringBuilder(this)
		//객체생성
        val spannableStringBuilders = SpannableStringBuilder(this)

		//전체문자열 색 변경
		spannableStringBuilders.setSpan(context, this, defaultTextColor)
		//color 변경
        spannableStringBuilders.setSpan(context, pointString, pointTextColor)
        // Order matters here. The default color is spanned over the whole text first, and the
        // point color is then added over the matches, so on those characters the point span is the
        // later one.
        return spannableStringBuilders
    }
	/**
	 * This Float overload and the color overload both take a third number. An Int literal such as
	 * 1 selects the color overload, so a size must be passed as a Float such as 1.2f.
	 */
	@JvmStatic
    fun SpannableStringBuilder.setSpan(context: Context?
				, pointString: String?
				, pointTextSizeRate: Float) {
        if (context != null && !pointString.isNullOrEmpty()) {
            try {
				InterparkSpan.setSize(
					this
					, pointString, pointTextSizeRate
				)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
	/**
	 * A null pointStrings is accepted here and yields the text with no color spans.
	 */
	@JvmStatic
    fun String?.toSpannableString(context: Context?
						  , pointStrings: List<String>?
						  , @ColorRes pointTextColor: Int): SpannableStringBuilder {
		//전체 문자열이 없을 경우 반환
        if (this.isNullOrEmpty()) return SpannableStringBuilder("")
        //전체 문자열은 존재하는데 콘텍스트가 없을경우 문자열만 반환
        if (context == null) return SpannableStringBuilder(this)
		//객체생성
        val spannableStringBuilders = SpannableStringBuilder(this)
		//색 변경
		pointStrings?.forEach { stringList ->
            spannableStringBuilders.setSpan(context, stringList, pointTextColor)
        }
        return spannableStringBuilders
    }
	@JvmStatic
    fun String?.toSpannableString(context: Context?
						  , pointStrings: List<String>?
						  , @ColorRes defaultTextColor: Int
						  , @ColorRes pointTextColor: Int): SpannableStringBuilder {
		//전체 문자열이 없을 경우 반환
        if (this.isNullOrEmpty()) return SpannableStringBuilder("")
        //전체 문자열은 존재하는데 콘텍스트가 없을경우 문자열만 반환
        if (context == null) return SpannableStringBuilder(this)
		//객체생성
        val spannableStringBuilders = SpannableStringBuilder(this)

		//전체문자열 색 변경
		spannableStringBuilders.setSpan(context, this, defaultTextColor)

		//color 변경
		pointStrings?.forEach { stringList ->
            spannableStringBuilders.setSpan(context, stringList, pointTextColor)
        }
        // Same order as the single-word version. The default color covers the whole text before
        // each point color is added.
        return spannableStringBuilders
    }

    /**
     * 문자열 중 특정 단어 폰트 변경
     */
	@JvmStatic
    fun String?.toSpannableString(context: Context?
						  , pointString: String?
						  , pointTypeface: FontType): SpannableStringBuilder {
		//전체 문자열이 없을 경우 반환
        if (this.isNullOrEmpty()) return SpannableStringBuilder("")
        //전체 문자열은 존재하는데 콘텍스트가 없을경우 문자열만 반환
        if (context == null) return SpannableStringBuilder(this)
		//객체생성
        val spannableStringBuilders = SpannableStringBuilder(this)
		//폰트 변경
		spannableStringBuilders.setSpan(context, pointString, pointTypeface)
        return spannableStringBuilders
    }
	@JvmStatic
    fun String?.toSpannableString(context: Context?
						  , pointString: String?
						  , defaultTypeface: FontType
						  , pointTypeface: FontType): SpannableStringBuilder {
		//전체 문자열이 없을 경우 반환
        if (this.isNullOrEmpty()) return SpannableStringBuilder("")
        //전체 문자열은 존재하는데 콘텍스트가 없을경우 문자열만 반환
        if (context == null) return SpannableStringBuilder(this)
		//객체생성
        val spannableStringBuilders = SpannableStringBuilder(this)

		//전체 폰트 변경
		spannableStringBuilders.setSpan(context, this, defaultTypeface)
		//폰트 변경
        spannableStringBuilders.setSpan(context, pointString, pointTypeface)
        // Same order for fonts. The default font goes over the whole text first, and the point
        // font is added over the matches afterwards.
        return spannableStringBuilders
    }
	@JvmStatic
    fun String?.toSpannableString(context: Context?
						  , pointStrings: List<String>?
						  , pointTypeface: FontType): SpannableStringBuilder {
		//전체 문자열이 없을 경우 반환
        if (this.isNullOrEmpty()) return SpannableStringBuilder("")
        //전체 문자열은 존재하는데 콘텍스트가 없을경우 문자열만 반환
        if (context == null) return SpannableStringBuilder(this)
		//객체생성
        val spannableStringBuilders = SpannableStringBuilder(this)
		//분리된 폰트 모두 변경
		pointStrings?.forEach { stringList ->
            spannableStringBuilders.setSpan(context, stringList, pointTypeface)
        }
        return spannableStringBuilders
    }
	/**
	 * The default font is applied even when pointStrings is null or empty.
	 */
	@JvmStatic
    fun String?.toSpannableString(context: Context?
						  , pointStrings: List<String>?
						  , defaultTypeface: FontType
						  , pointTypeface: FontType): SpannableStringBuilder {
		//전체 문자열이 없을 경우 반환
        if (this.isNullOrEmpty()) return SpannableStringBuilder("")
        //전체 문자열은 존재하는데 콘텍스트가 없을경우 문자열만 반환
        if (context == null) return SpannableStringBuilder(this)
		//객체생성
        val spannableStringBuilders = SpannableStringBuilder(this)

		//전체 폰트 변경
		spannableStringBuilders.setSpan(context, this, defaultTypeface)

		//폰트 변경
		pointStrings?.forEach { stringList ->
            spannableStringBuilders.setSpan(context, stringList, pointTypeface)
        }
        return spannableStringBuilders
    }
    /**
     * String size 변경
     */
	@JvmStatic
    fun String?.toSpannableString(context: Context?
						  , pointString: String?
						  , pointTextSizeRate: Float): SpannableStringBuilder {
		//전체 문자열이 없을 경우 반환
        if (this.isNullOrEmpty()) return SpannableStringBuilder("")
        //전체 문자열은 존재하는데 콘텍스트가 없을경우 문자열만 반환
        if (context == null) return SpannableStringBuilder(this)
		//객체생성
        val spannableStringBuilders = SpannableStringBuilder(this)
		//크기 변경
		spannableStringBuilders.setSpan(context, pointString, pointTextSizeRate)
        return spannableStringBuilders
    }
	/**
	 * Each listed word gets the same size rate. Empty entries are skipped by the guard in setSpan.
	 */
	@JvmStatic
    fun String?.toSpannableString(context: Context?
						  , pointStrings: List<String>?
						  , pointTextSizeRate: Float): SpannableStringBuilder {
		//전체 문자열이 없을 경우 반환
        if (this.isNullOrEmpty()) return SpannableStringBuilder("")
        //전체 문자열은 존재하는데 콘텍스트가 없을경우 문자열만 반환
        if (context == null) return SpannableStringBuilder(this)
		//객체생성
        val spannableStringBuilders = SpannableStringBuilder(this)
		//분리된 문자열 크기 모두 변경
		pointStrings?.forEach { stringList ->
            spannableStringBuilders.setSpan(context, stringList, pointTextSizeRate)
        }
        return spannableStringBuilders
    }

    /**
     * 문자열 중 폰트 변경
     * 문자열 중 색상 변경
     */
	@JvmStatic
    fun String?.toSpannableString(context: Context?
						  , pointString: String?
						  , @ColorRes pointTextColor: Int
						  , pointTypeface: FontType): SpannableStringBuilder {
		//전체 문자열이 없을 경우 반환
        if (this.isNullOrEmpty()) return SpannableStringBuilder("")
        //전체 문자열은 존재하는데 콘텍스트가 없을경우 문자열만 반환
        if (context == null) return SpannableStringBuilder(this)
		//객체생성: 색상이 적용된 문자열 기반
        val spannableStringBuilders = SpannableStringBuilder(this.toSpannableString(context, pointString, pointTextColor))
		//폰트 변경
		spannableStringBuilders.setSpan(context, pointString, pointTypeface)
        // The colored builder is wrapped in a new SpannableStringBuilder, which keeps its spans.
        // The font span is added to that new builder.
        return spannableStringBuilders
    }
	/**
	 * The color step repeats its own null and empty checks, so the font step runs only on text
	 * that passed them.
	 */
	@JvmStatic
    fun String?.toSpannableString(context: Context?, pointString: String?
						  , @ColorRes defaultTextColor: Int
						  , @ColorRes pointTextColor: Int
						  , pointTypeface: FontType): SpannableStringBuilder {
		//전체 문자열이 없을 경우 반환
        if (this.isNullOrEmpty()) return SpannableStringBuilder("")
        //전체 문자열은 존재하는데 콘텍스트가 없을경우 문자열만 반환
        if (context == null) return SpannableStringBuilder(this)
		//객체생성: 색상이 적용된 문자열 기반
        val spannableStringBuilders = SpannableStringBuilder(this.toSpannableString(context, pointString, defaultTextColor, pointTextColor))
		//폰트 변경
		spannableStringBuilders.setSpan(context, pointString, pointTypeface)
        return spannableStringBuilders
    }
	@JvmStatic
    fun String?.toSpannableString(context: Context?
						  , pointString: String?
						  , @ColorRes defaultTextColor: Int
						  , @ColorRes pointTextColor: Int
						  , defaultTypeface: FontType
						  , pointTypeface: FontType): SpannableStringBuilder {
		//전체 문자열이 없을 경우 반환
        if (this.isNullOrEmpty()) return SpannableStringBuilder("")
        //전체 문자열은 존재하는데 콘텍스트가 없을경우 문자열만 반환
        if (context == null) return SpannableStringBuilder(this)
		//객체생성: 색상이 적용된 문자열 기반
        val spannableStringBuilders = SpannableStringBuilder(this.toSpannableString(
			context, pointString, defaultTextColor, pointTextColor
		))
		//전체 폰트 변경
		spannableStringBuilders.setSpan(context, this, defaultTypeface)
		//폰트 변경
		spannableStringBuilders.setSpan(context, pointString, pointTypeface)
        // Three layers are applied in this order: colors (default, then point), then the default
        // font across the whole text, then the point font.
        return spannableStringBuilders
    }
	@JvmStatic
    fun String?.toSpannableString(context: Context?
						  , pointStrings: List<String>?
						  , @ColorRes pointTextColor: Int
						  , pointTypeface: FontType): SpannableStringBuilder {
		//전체 문자열이 없을 경우 반환
        if (this.isNullOrEmpty()) return SpannableStringBuilder("")
        //전체 문자열은 존재하는데 콘텍스트가 없을경우 문자열만 반환
        if (context == null) return SpannableStringBuilder(this)
		//객체생성: 색상이 적용된 문자열 기반
        val spannableStringBuilders = SpannableStringBuilder(this.toSpannableString(context, pointStrings, pointTextColor))
		//폰트 변경
		pointStrings?.forEach { stringList ->
            spannableStringBuilders.setSpan(context, stringList, pointTypeface)
        }
        // When pointStrings is null, both the color step and the font step are skipped. The result
        // is then a plain copy, the same as with an empty list.
        return spannableStringBuilders
    }
	@JvmStatic
    fun String?.toSpannableString(context: Context?
						  , pointStrings: List<String>?
						  , @ColorRes defaultTextColor: Int
						  , @ColorRes pointTextColor: Int
						  , pointTypeface: FontType): SpannableStringBuilder {
		//전체 문자열이 없을 경우 반환
        if (this.isNullOrEmpty()) return SpannableStringBuilder("")
        //전체 문자열은 존재하는데 콘텍스트가 없을경우 문자열만 반환
        if (context == null) return SpannableStringBuilder(this)
		//객체생성: 색상이 적용된 문자열 기반
        val spannableStringBuilders = SpannableStringBuilder(this.toSpannableString(context, pointStrings, defaultTextColor, pointTextColor))
		//폰트 변경
		pointStrings?.forEach { stringList ->
            spannableStringBuilders.setSpan(context, stringList, pointTypeface)
        }
        // Unlike the overload without a default color, this one still applies the default color to
        // the whole text when pointStrings is null.
        return spannableStringBuilders
    }
	@JvmStatic
    fun String?.toSpannableString(context: Context?
						  , pointStrings: List<String>?
						  , @ColorRes defaultTextColor: Int
						  , @ColorRes pointTextColor: Int
						  , defaultTypeface: FontType
						  , pointTypeface: FontType): SpannableStringBuilder {
		//전체 문자열이 없을 경우 반환
        if (this.isNullOrEmpty()) return SpannableStringBuilder("")
        //전체 문자열은 존재하는데 콘텍스트가 없을경우 문자열만 반환
        if (context == null) return SpannableStringBuilder(this)
		//객체생성: 색상이 적용된 문자열 기반
        val spannableStringBuilders = SpannableStringBuilder(this.toSpannableString(
			context, pointStrings, defaultTextColor, pointTextColor
		))
		//전체 폰트 변경
		spannableStringBuilders.setSpan(context, this, defaultTypeface)
		//폰트 변경
		pointStrings?.forEach { stringList ->
            spannableStringBuilders.setSpan(context, stringList, pointTypeface)
        }
        return spannableStringBuilders
    }
}
