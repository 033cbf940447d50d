package app.util

/**
 * Formatea un número con separador de miles y, si tiene decimales,
 * los muestra con 2 dígitos. Si no tiene decimales, los omite.
 */
fun formatAmount(f: Float): String {
    // Any fractional part shows two decimals, so 1234.5 becomes "1,234.50" and 1234.0 becomes
    // "1,234"; grouping follows the default locale.
    return if (f % 1 != 0f) {
        String.format("%,.2f", f) // con dos decimales
    }else{
        String.format("%,.0f", f) // sin decimales
    }
}
