package app.chat2

import F0.A0_2
import F1.H_2
import F1.J_2
import F1.P_2
import app.lambda.LambdaDispatcher
import java.util.regex.Pattern
import t0.N_2
import v1.X_2
import v1.p0_2

object LinkifiedTextUtils {

    @JvmField
    val URL_PATTERN: Pattern = Pattern.compile(
        "(?:^|[\\W])((ht|f)tp(s?):\\/\\/|www\\.)(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)",
        42
    )

    @JvmStatic
    fun linkifiedText(
        text: String,
        style: P_2,
        color: Long,
        modifier: V0.t_2?,
        composer: J0.o_2,
        changed: Int,
        defaults: Int
    ) {
        val composerImpl = composer as J0.t_2
        composerImpl.Y(-2067079993)
        var flags = (if (composerImpl.f(text)) 4 else 2) or changed or
            (if (composerImpl.f(style)) 32 else 16) or
            (if (composerImpl.d(5)) 256 else 128)
        if ((changed and 0xc00) == 0) {
            flags = flags or if (composerImpl.e(color)) 2048 else 1024
        }
        val modifierDefault = defaults and 0x10
        val dirty: Int
        var currentModifier: V0.t_2?
        if (modifierDefault != 0) {
            dirty = flags or 0x6000
            currentModifier = modifier
        } else {
            currentModifier = modifier
            dirty = flags or if (composerImpl.f(modifier)) 16384 else 8192
        }
        if ((dirty and 0x2493) == 9362 && composerImpl.z()) {
            composerImpl.Q()
        } else {
            if (modifierDefault != 0) {
                currentModifier = V0.q_2.c
            }
            val uriHandler = composerImpl.j(p0_2.r) as X_2
            val matcher = URL_PATTERN.matcher(text)
            val links = ArrayList<LinkInfo>()
            while (matcher.find()) {
                // start(1) skips the preceding boundary character. end() covers the whole match,
                // so trailing characters from the allowed set, such as ")" or ",", stay in the
                // link.
                val start = matcher.start(1)
                val end = matcher.end()
                var url = text.substring(start, end)
                // Matches without a web scheme, such as www. addresses, are opened over https
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "https://" + url
                }
                links.add(LinkInfo(url, start, end))
            }
            val builder = StringBuilder(16)
            ArrayList<Any?>()
            val ranges = ArrayList<F1.d_2>()
            ArrayList<Any?>()
            builder.append(text)
            // Underline every link and attach its URL as an annotation
            for (linkInfo in links) {
                val spanStyle = H_2(color, 0L, null, null, null, null, null, 0L, null, null, null, 0L, Q1.l.c, null, 61438)
                val start = linkInfo.start
                val end = linkInfo.end
                // The style range and the URL annotation share the same start and end, so the
                // underline and the tap target cover identical characters.
                ranges.add(F1.d_2(spanStyle, start, end, 8))
                val url = linkInfo.url
                val urlStart = linkInfo.start
                ranges.add(F1.d_2("URL", urlStart, end, J_2(url)))
            }
            val plainText = builder.toString()
            val resolvedRanges = ArrayList<Any?>(ranges.size)
            val size = ranges.size
            for (index in 0 until size) {
                // Every range is resolved against the full text length.
                resolvedRanges.add(ranges[index].a(builder.length))
            }
            val annotatedText = F1.h(plainText, resolvedRanges)
            val textStyle = P_2.a(style, 0L, 0L, null, null, 0L, 5, 0L, null, null, 16744447)
            composerImpl.W(-1633490746)
            val invalid = composerImpl.f(annotatedText) or composerImpl.h(uriHandler)
            // The click handler is rebuilt only when the annotated text or the URI handler
            // changes. Otherwise the remembered one is reused.
            var remembered = composerImpl.K()
            if (invalid || remembered === J0.n_2.a) {
                remembered = LambdaDispatcher(26, annotatedText, uriHandler)
                composerImpl.h0(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as (Int) -> Unit
            composerImpl.p(false)
            N_2.c(annotatedText, currentModifier, textStyle, false, 0, 0, null, onClick, composerImpl, (dirty shr 9) and 0x70, 120)
        }
        val scope = composerImpl.r()
        if (scope != null) {
            // The restart recomposes with the same arguments but passes currentModifier, which may
            // already be the default.
            scope.d = A0_2(text, style, color, currentModifier, changed, defaults)
        }
    }
}
