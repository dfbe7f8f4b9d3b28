package br.com.lorvidor.lorvidor;

/**
 * Layout ids share the 0x7F03 prefix. abc_action_bar_title_item, 2130903040, is 0x7F030000 (entry
 * 0). The highest, template_aviso_prerecarga at 2130903142, is 0x7F030066 (entry 102). Pass these
 * values to setContentView or LayoutInflater.inflate; a view id from R$id is a different resource
 * type and will not resolve as a layout. Like the other resource classes, these values are
 * compile-time constants copied into callers, so they only stay consistent when the whole app is
 * rebuilt together. Some entry numbers in the range have no field here; those gaps are harmless
 * because lookups never iterate the range.
 */
public final class R$layout {
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_list_item = 2130903048;
    public static final int abc_alert_dialog_button_bar_material = 2130903049;
    public static final int abc_alert_dialog_material = 2130903050;
    public static final int abc_alert_dialog_title_material = 2130903051;
    public static final int abc_dialog_title_material = 2130903052;
    public static final int abc_expanded_menu_layout = 2130903053;
    public static final int abc_list_menu_item_checkbox = 2130903054;
    public static final int abc_list_menu_item_icon = 2130903055;
    public static final int abc_list_menu_item_layout = 2130903056;
    public static final int abc_list_menu_item_radio = 2130903057;
    public static final int abc_popup_menu_header_item_layout = 2130903058;
    public static final int abc_popup_menu_item_layout = 2130903059;
    public static final int abc_screen_content_include = 2130903060;
    public static final int abc_screen_simple = 2130903061;
    public static final int abc_screen_simple_overlay_action_mode = 2130903062;
    public static final int abc_screen_toolbar = 2130903063;
    public static final int abc_search_dropdown_item_icons_2line = 2130903064;
    public static final int abc_search_view = 2130903065;
    public static final int abc_select_dialog_material = 2130903066;
    public static final int buttonlistlayout_valor = 2130903074;
    public static final int cabecalho = 2130903076;
    public static final int design_bottom_navigation_item = 2130903077;
    public static final int design_bottom_sheet_dialog = 2130903078;
    public static final int design_layout_snackbar = 2130903079;
    public static final int design_layout_snackbar_include = 2130903080;
    public static final int design_layout_tab_icon = 2130903081;
    public static final int design_layout_tab_text = 2130903082;
    public static final int design_menu_item_action_area = 2130903083;
    public static final int design_navigation_item = 2130903084;
    public static final int design_navigation_item_header = 2130903085;
    public static final int design_navigation_item_separator = 2130903086;
    public static final int design_navigation_item_subheader = 2130903087;
    public static final int design_navigation_menu = 2130903088;
    public static final int design_navigation_menu_item = 2130903089;
    public static final int design_text_input_password_icon = 2130903090;
    public static final int footer_layout = 2130903096;
    public static final int horizontal_number_picker = 2130903097;
    public static final int mapa_garagens = 2130903099;
    public static final int notification_action = 2130903102;
    public static final int notification_action_tombstone = 2130903103;
    public static final int notification_media_action = 2130903104;
    public static final int notification_media_cancel_action = 2130903105;
    public static final int notification_template_big_media = 2130903106;
    public static final int notification_template_big_media_custom = 2130903107;
    public static final int notification_template_big_media_narrow = 2130903108;
    public static final int notification_template_big_media_narrow_custom = 2130903109;
    public static final int notification_template_custom_big = 2130903110;
    public static final int notification_template_icon_group = 2130903111;
    public static final int notification_template_lines_media = 2130903112;
    public static final int notification_template_media = 2130903113;
    public static final int notification_template_media_custom = 2130903114;
    public static final int notification_template_part_chronometer = 2130903115;
    public static final int notification_template_part_time = 2130903116;
    public static final int rodape = 2130903119;
    public static final int scanner = 2130903120;
    public static final int select_dialog_item_material = 2130903121;
    public static final int select_dialog_multichoice_material = 2130903122;
    public static final int select_dialog_singlechoice_material = 2130903123;
    public static final int support_simple_spinner_dropdown_item = 2130903124;
    /**
     * From here the values run below those declared above: 2130903067 follows 2130903124.
     * Declaration order is irrelevant; only each field's value identifies its layout.
     */
    public static final int buttongridlayout_lotacao = 2130903067;
    public static final int buttonlistlayout_cartoes = 2130903068;
    public static final int buttonlistlayout_cartoes_prepago = 2130903069;
    public static final int buttonlistlayout_credenciado = 2130903070;
    public static final int buttonlistlayout_extrato = 2130903071;
    public static final int buttonlistlayout_pagamentos = 2130903072;
    public static final int buttonlistlayout_servicos = 2130903073;
    public static final int buttonspinner_cartoes = 2130903075;
    public static final int tela_cartoes = 2130903125;
    public static final int tela_cartoes_debito = 2130903126;
    public static final int tela_cartoes_debito_adicionar_cartao = 2130903127;
    public static final int tela_cartoes_debito_adicionar_credito = 2130903128;
    public static final int tela_cartoes_debito_adicionar_credito_pagamento = 2130903129;
    public static final int tela_credenciado = 2130903130;
    public static final int tela_credenciado_adicionar = 2130903131;
    public static final int tela_credenciado_extrato = 2130903132;
    public static final int tela_informacoes = 2130903133;
    public static final int tela_lotacao = 2130903134;
    public static final int tela_pagamento_aprovado = 2130903135;
    public static final int tela_pagamento_cartao = 2130903136;
    public static final int tela_pagamento_escanear = 2130903137;
    public static final int tela_pagamento_recorrente = 2130903138;
    public static final int tela_pagamento_ticket = 2130903139;
    public static final int tela_pagamentos_efetuados = 2130903140;
    public static final int tela_servicos = 2130903141;
    public static final int dialog_adicionar_cartao = 2130903091;
    public static final int dialog_cadastrar_senha = 2130903092;
    public static final int dialog_cartao_cadastrado = 2130903093;
    public static final int dialog_data_cartao = 2130903094;
    public static final int dialog_senha = 2130903095;
    public static final int m_progress_dialog = 2130903098;
    public static final int mapa_informacoes = 2130903100;
    public static final int mapa_popup = 2130903101;
    public static final int template_aviso_prerecarga = 2130903142;
    /**
     * number_picker (2130903117) and number_picker_pref (2130903118) are separate layouts with no
     * shared id.
     */
    public static final int number_picker = 2130903117;
    public static final int number_picker_pref = 2130903118;
}
