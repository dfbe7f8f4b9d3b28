package br.com.lorvidor.lorvidor;

public final class R$menu {
    /**
     * Menu resource id 0x7F100000. Inflate it with MenuInflater.inflate().
     */
    public static final int menu = 2131755008;
}
