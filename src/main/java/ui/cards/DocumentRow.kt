/*
 * Draws a 151 dp wide column holding a cropped preview that Coil loads asynchronously from the
 * file's media, with a row below it for a download icon and the file name. Only the icon is
 * clickable, and it hands the file url to onClick. The preview and the name take no taps.
 */
package ui.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import es.pelrevia.rentabilibar.R
import app.model5.FileModel
import coil.compose.rememberAsyncImagePainter
import theme.AppFonts
import theme.colorSlate

/**
 * File preview image with a download icon and the file name below it.
 * @param file FileModel to show
 * @param onClick lambda receiving the file url when the download icon is clicked (there's an empty default function)
 */
@Composable
fun DocumentRow(
    file: FileModel,
    onClick: (String) -> Unit = {}
)
{
    // The name shares this width with the 24 dp icon and the 8 dp gap, so it has 151 - 24 - 8 =
    // 119 dp. It wraps within that and is cut after two lines, since no overflow is set.
    Column(
        modifier = Modifier.width(151.dp)
    ) {
        // Leaves a 16 dp gap above the preview, so stacked rows stay apart.
        Spacer(modifier = Modifier.height(16.dp))
        // The preview box is 208 by 151 dp, and Crop fills it by cutting off whatever overflows.
        // The integer passed to RoundedCornerShape is a percent of the shorter side, so the
        // corners come to about 6 dp (4% of 151).
        Image(
            painter = rememberAsyncImagePainter(file.media),
            contentDescription = null,
            modifier = Modifier
                .height(208.dp)
                .width(151.dp)
                .clip(RoundedCornerShape(4)),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null url reaches onClick as an empty string. With the default handler the tap does
            // nothing.
            Image(
                painter = painterResource(id = R.drawable.ic_doc_download),
                contentDescription = null,
                modifier = Modifier
                    .clickable { onClick(file.url ?: "") }
                    .size(24.dp)
                    .clip(RoundedCornerShape(4)),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(8.dp))
            // A null name is shown as empty text, which leaves the row with only the icon visible.
            Text(
                text = file.name ?: "",
                maxLines = 2,
                style = TextStyle(
                    color = colorSlate,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.body,
                    lineHeight = 18.sp
                )
            )
        }
    }
}
