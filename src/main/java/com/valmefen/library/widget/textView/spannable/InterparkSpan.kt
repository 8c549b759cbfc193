package com.valmefen.library.widget.textView.spannable

import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan

import java.util.regex.Pattern

/**
 * Applies a given Typeface object. Both measuring and drawing set it, so the measured width
 * matches what is drawn.
 */
class InterparkSpan(private val newType: Typeface) : TypefaceSpan("") {

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    companion object {

        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            val oldStyle = paint.typeface?.style ?: 0
            // Style bits the old typeface had that the new one lacks. These are faked on the paint
            // so bold or italic text keeps its look after the swap.
            val fake = oldStyle and tf.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fake and Typeface.ITALIC != 0) {
                // Negative skew slants glyphs to the right, standing in for italic.
                paint.textSkewX = -0.25f
            }
            paint.typeface = tf
        }

        /**
         * target 문자열 모두에 대해서 Color 지정
         * @param source Your Origin String
         * @param target String what you want to text color change.
         * @param color Text Color
         * @return source with the spans applied
         */
        fun setColor(
            source: SpannableStringBuilder,
            target: String,
            color: Int
        ): SpannableStringBuilder {
            // Mask of the same length as target, so indices in the copy stay aligned with source.
            val sb = StringBuffer()
            for (j in 0..target.length - 1) { sb.append("\u0000") }

            // Searching happens on this copy, so the text of source is never changed. Only spans
            // are added to it.
            var stBuilder: SpannableStringBuilder = SpannableStringBuilder(source)

            var st = 0;
            // 문자열을 검색하여 처리 계속
            while (target.isNotEmpty() && stBuilder.indexOf(target) > -1) {
                st = stBuilder.indexOf(target)
                if (st > -1) {
                    //문자열을 찾으면...
                    source.setSpan(ForegroundColorSpan(color), st, st + target.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    // Masking the found match lets the next indexOf find the following one. For
                    // "a-b-a" with target "a", matches are at 0, then 4. Overlapping matches are
                    // not marked: "aa" in "aaa" only marks 0..2.
                    stBuilder = stBuilder.replace(st, st + target.length, sb)
                }
            }

            return source
        }

        /**
         * target 문자열 모두에 대해서 Font 지정
         * @param source Your Origin String
         * @param target String what you want to change the font of.
         * @param typeFace Selected Font
         * @return source with the spans applied
         */
        fun setFont(
                source: SpannableStringBuilder,
                target: String,
                typeFace: Typeface
        ): SpannableStringBuilder {
            val sb = StringBuffer()
            for (j in 0..target.length - 1) { sb.append("\u0000") }

            var stBuilder: SpannableStringBuilder = SpannableStringBuilder(source)

            var st = 0;
            // 문자열을 검색하여 처리 계속
            while (target.isNotEmpty() && stBuilder.indexOf(target) > -1) {
                st = stBuilder.indexOf(target)
                if (st > -1) {
                    //문자열을 찾으면...
                    source.setSpan( InterparkSpan(typeFace), st, st + target.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    // Same masking as in setColor.
                    stBuilder = stBuilder.replace(st, st + target.length, sb)
                }
            }

            return source
        }

        /**
         * target 문자열 모두에 대해서 Size 지정
         * @param source Your Origin String
         * @param target String what you want to change the size of.
         * @param rate Relative Size Proportion
         * @return source with the spans applied
         */
        fun setSize(
            source: SpannableStringBuilder,
            target: String,
            rate: Float
        ): SpannableStringBuilder {
            val sb = StringBuffer()
            for (j in 0..target.length - 1) { sb.append("\u0000") }
            
            var stBuilder: SpannableStringBuilder = SpannableStringBuilder(source)

            var st = 0;
            // 문자열을 검색하여 처리 계속
            while (target.isNotEmpty() && stBuilder.indexOf(target) > -1) {
                st = stBuilder.indexOf(target)
                if (st > -1) {
                    //문자열을 찾으면...
                    source.setSpan( RelativeSizeSpan(rate), st, st + target.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    // Same masking as in setColor.
                    stBuilder = stBuilder.replace(st, st + target.length, sb)
                }
            }

            return source
        }

        /**
         * target 문자열 모두에 대해서 줄처리 지정
         * @param source Your Origin String
         * @param target String what you want to draw lines on.
         * @param isUnderLine Under Line / Default : false
         * @param isCancelLine Strike Through / Default : false
         * @return source with the spans applied
         */
        fun setTextLine(
                source: SpannableStringBuilder,
                target: String,
                isUnderLine: Boolean = false,
                isCancelLine: Boolean = false
        ): SpannableStringBuilder {
            val sb = StringBuffer()
            for (j in 0..target.length - 1) { sb.append("\u0000") }

            var stBuilder: SpannableStringBuilder = SpannableStringBuilder(source)

            var st = 0;
            // 문자열을 검색하여 처리 계속
            while (target.isNotEmpty() && stBuilder.indexOf(target) > -1) {
                st = stBuilder.indexOf(target)
                if (st > -1) {
                    //문자열을 찾으면...
                    if (isUnderLine) { source.setSpan( UnderlineSpan(), st, st + target.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE) }
                    // Both flags may be set, giving two spans on the same range.
                    if (isCancelLine) { source.setSpan( StrikethroughSpan(), st, st + target.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE) }
                    stBuilder = stBuilder.replace(st, st + target.length, sb)
                }
            }

            return source
        }

        /**
         * 대소문자 구분없는 multiline Pattern 생성
         * @param target Pattern string
         * @return compiled Pattern
         */
        private fun getPattern(target : String) : Pattern {
            // Target is read as a regex. ^ and $ match at each line, and case is ignored,
            // including non-ASCII letters.
            val pattern : Pattern = Pattern.compile(target, Pattern.MULTILINE or Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
            return pattern
        }
    }
}
