package app.ui3;

import app.model4.ProfileInvitationsModel;
import app.ui.common.BaseView;

import java.util.List;

/**
 * Contract the presenter drives. On an empty result showEmptyState is called instead of showItems
 * with an empty list.
 */
public interface PremiseView extends BaseView {

    /**
     * Muestra el listado de invitaciones.
     *
     * @param premiseList Listado con las invitaciones.
     */
    void showItems(List<ProfileInvitationsModel> premiseList);

    /**
     * Muestra un mensaje de error por pantalla.
     *
     * @param message Mensaje de error que se mostrará.
     */
    void showError(String message);

    /**
     * En caso de que no exista ningún listado de información, muestra el
     * estado vacío.
     */
    void showEmptyState();

    /**
     * Recarga de la vista.
     */
    void refreshView();

    /**
     * Mostrar un diálogo con título y mensaje.
     *
     * @param title Título del diálogo.
     * @param message Mensaje del cuerpo del diálogo.
     */
    void showDialog(String title, String message);

}
