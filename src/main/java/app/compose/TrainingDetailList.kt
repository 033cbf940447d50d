/*
 * Builds the scrolling body of the detail page as a LazyColumn, emitted only when the article is
 * non-null. The title texts and the add card always come first. Summary title, summary lines,
 * instructor and lessons follow, each only when its article field is non-null. The showExtras flag
 * gates the payment, related and end-date sections and is also handed to AddCard, while
 * showTopSpacer only sets the height of the closing spacer.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model2.ArticleModel
import es.pelrevia.rentabilibar.R
import theme.appFontFamily
import lessons.AddCard
import lessons.InstructorDetails
import lessons.LessonList
import lessons.PaymentSection
import lessons.section
import lessons.SummaryText
import lessons.showDetailTexts
import lessons.showInfoCard

@Composable
fun TrainingDetailList(
    article: ArticleModel?,
    showTopSpacer: Boolean = false,
    points: Int,
    onClickAdd: (Boolean?) -> Unit,
    onClickDeeplink: (String?) -> Unit,
    showExtras: Boolean = true,
) {

    // Everything below sits inside article?.let, so a null article produces no list at all, and
    // inside the block the article parameter is treated as non-null.
    article?.let {
        LazyColumn(
            Modifier.background(Color.White),
        ) {

            // Empty item blocks compose no content, so they add entries to the lazy list but
            // nothing visible.
            item { }

            item {
                // Prefix and name are joined with one space; for example, prefix "Curso" and name
                // "Excel" give "Curso Excel".
                val name = "${article.namePrefix} ${article.name}"
                val instructorName = article.instructor?.name
                showDetailTexts(name,instructorName,article.subtitle,article.photo)
            }

            item { }

            item {
                // The first argument is the affordability check: 120 user points against an
                // article cost of 100 gives true, and a null cost counts as 0, so it is true for
                // any non-negative points.
                AddCard(
                    points >= (article.points ?: 0),
                    article.bulletPoints,
                    article.partner,
                    article.partnerLogo,
                    article.price,
                    article.helpInfo,
                    onClickAdd,
                    showExtras,
                    onClickDeeplink,
                )
            }

            // The spacer and heading items exist only for a non-null summaryTitle, so a missing
            // title also removes the 24dp gap above it.
            article.summaryTitle?.let { summaryTitle ->
                item {
                     Spacer(modifier = Modifier.height(24.dp))
                }
                item {
                    Text(
                        text = summaryTitle,
                        style = TextStyle(
                            fontSize = 18.sp,
                            lineHeight = 24.sp,
                            fontFamily = appFontFamily,
                            fontWeight = FontWeight(700),
                            color = colorResource(id = R.color.outerSpace),
                        ),
                        modifier = Modifier.padding(horizontal = 16.dp),
                    )
                }
            }

            article.summary?.let { summary ->
                item { }
                // One lazy item is added per summary entry, so a list of 3 strings yields 3
                // SummaryText rows; an empty list adds only the preceding empty item.
                items(summary.size) { index ->
                    SummaryText(summary[index])
                }
            }

            article.instructor?.let { instructor ->
                item { }
                item {
                    InstructorDetails(instructor = instructor)
                }
            }
            // DetailScreen passes true here only when article.url is null, so articles with a URL
            // skip the payment, related and end-date sections; when no value is passed, the
            // default is true.
            if(showExtras) {
                item {
                     Spacer(modifier = Modifier.height(20.dp))
                }
                item {
                    PaymentSection(article.partner, article.partnerLogo)
                }
            }
            article.lessons?.let { lessons ->
                item {
                    Spacer(modifier = Modifier.height(36.dp))
                }
                item {
                    LessonList(article.lessonsTitle, lessons)
                }
            }
            if(showExtras) {
                // When relatedTitle is null, the related section falls back to a fixed Spanish
                // title.
                article.related?.let { articles ->
                    item {
                        Spacer(modifier = Modifier.height(30.dp))
                    }
                    item {
                        section(
                            title = article.relatedTitle
                                ?: "También te podria interesar",
                            articles
                        )
                    }
                }

                article.endDate?.let { end ->
                    item { }
                    // endDate is checked twice: the let skips a null value, and this check also
                    // skips an empty string, in which case only the empty item above is added.
                    if (!article.endDate.isNullOrEmpty()) {
                        item {
                            showInfoCard(date = end, onClick = onClickDeeplink)
                        }
                    }
                }
            }

            item {
                // The closing spacer is 60dp with showTopSpacer and 24dp otherwise, and it is
                // added whether or not any optional section appeared.
                if(showTopSpacer) Spacer(modifier = Modifier.height(60.dp)) else Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}
