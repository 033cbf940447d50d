package es.pelrevia.rentabilibar.presentation.userManagement;

/**
 * Devuelve la etiqueta del rol (0/1/2) o una cadena vacía si es nulo o desconocido.
 */
public final class UserRoleLabels {

    public static final String roleLabel(Integer roleCode) {
        // Null is checked first because switching on a null Integer would throw when it is
        // unboxed.
        if (roleCode == null) return "";
        switch (roleCode) {
            case 0: return "Usuario";
            case 1: return "Administrador";
            case 2: return "Deshabilitado";
            default: return "";
        }
    }

}
