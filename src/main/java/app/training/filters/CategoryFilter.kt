/*
 * Renders a category filter block: a divider, a section title, a caller-supplied label and a
 * dropdown for picking one category. FilterSection lays out the static parts and passes the
 * category list, the selected-category StateFlow and the callback straight to CategoryDropdown.
 * CategoryDropdown reads the selection only from the flow and never writes it, so a pick is
 * reported solely through the callback, with null standing for all categories. Until the caller
 * pushes the new value into the flow, the field keeps showing the previous selection.
 */
package app.training.filters

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.buttons.Divider
import theme.bodyFontFamily
import theme.titleFontFamily
import es.pelrevia.rentabilibar.R
import kotlinx.coroutines.flow.StateFlow

/**
 * defaultInitOption is shown only as a plain label above the dropdown. It is never offered as a
 * selectable option and never reported through the callback.
 */
@Composable
fun FilterSection(
    defaultInitOption: String,                    // Texto mostrado sobre el combo
    availableCategories: List<String>,            // Categorías disponibles
    selectedCategory: StateFlow<String?>,                    // Categoría actualmente seleccionada
    onCategorySelected: (String?) -> Unit     // Callback cuando cambia la selección
) {

    // Children stack top to bottom in the order declared below.
    Column {
        Divider(
            color = colorResource(id = R.color.gainsboro),
        )

        // The gaps of 24, 16 and 8 dp shrink as the elements get closer to the dropdown they
        // introduce.
        Spacer(modifier = Modifier.height(24.dp))

        // The section title comes from a string resource and is fixed, while the label further
        // down is whatever text the caller passes in.
        Text(
            text = stringResource(id = R.string.training_filters_categoriesSection_title),
            style = TextStyle(
                fontSize = 16.sp,
                fontFamily = titleFontFamily,
                fontWeight = FontWeight(700),
                color = colorResource(id = R.color.pelreviaTextOne),
            ),
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = defaultInitOption,
            style = TextStyle(
                fontSize = 14.sp,
                lineHeight = 18.sp,
                fontFamily = bodyFontFamily,
                fontWeight = FontWeight(400),
                color = colorResource(id = R.color.outerSpace),
            ),
        )

        Spacer(modifier = Modifier.height(8.dp))

        // All three inputs are forwarded unchanged, and FilterSection keeps no state of its own.
        CategoryDropdown(
            options = availableCategories,
            selectedCategoryFlow = selectedCategory,
            onCategorySelected = onCategorySelected,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategoryDropdown(
    options: List<String>,
    selectedCategoryFlow: StateFlow<String?>,
    onCategorySelected: (String?) -> Unit
) {

    // collectAsState subscribes to the flow and recomposes whenever its value changes. A null
    // value is shown in the field as "Todas las categorías".
    val selectedCategory by selectedCategoryFlow.collectAsState()

    // The open/closed flag is remembered across recompositions but is local to this call site. It
    // starts closed, and only a click on the field or on its arrow icon sets it to true.
    val expanded = remember { mutableStateOf(false) }

    // Agregar opción "Todas" al inicio
    val allOptions = listOf("Todas las categorías") + options

    // The field is disabled and read-only, so it cannot take focus or accept typing, and the
    // clickable modifiers are the only way to open the menu. For example, with options ["Bebidas",
    // "Tapas"] the menu lists three entries. Picking "Tapas" closes the menu and calls
    // onCategorySelected("Tapas"), while picking the first entry calls it with null. If the
    // caller's list already contains "Todas las categorías", that text is listed twice, and either
    // entry reports null.
    Column {
        // Campo principal
        TextField(
            value = selectedCategory ?: "Todas las categorías",
            onValueChange = {},
            enabled = false,
            readOnly = true,
            modifier = Modifier
                .clickable { expanded.value = true }
                .fillMaxWidth()
                .height(52.dp)
                .background(colorResource(id = R.color.whiteSmoke))
                .border(1.dp, colorResource(id = R.color.gainsboro)),
            colors = TextFieldDefaults.colors(
                disabledTextColor = colorResource(id = R.color.outerSpace),
                disabledLeadingIconColor = colorResource(id = R.color.outerSpace),
                focusedTextColor = colorResource(id = R.color.black),
                unfocusedTextColor = colorResource(id = R.color.black)
            ),
            trailingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_formulario_flecha_abajo),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable { expanded.value = true }
                        .padding(8.dp)
                )
            }
        )

        // Menú de categorías
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .border(1.dp, colorResource(id = R.color.gainsboro))
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            // "Todas las categorías" is always listed first, ahead of the caller's options. A
            // click closes the menu before reporting the choice. The option text is passed on as
            // is, and only the exact string "Todas las categorías" is reported as null.
            allOptions.forEach { option ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = option
                        )
                    },
                    onClick = {
                        expanded.value = false
                        onCategorySelected(if(option != "Todas las categorías") option else null)
                    },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }

}
