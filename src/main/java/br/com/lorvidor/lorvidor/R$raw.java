package br.com.lorvidor.lorvidor;

public final class R$raw {
    /**
     * Raw file id 0x7F070000. openRawResource() streams the packaged bytes of that file.
     */
    public static final int cert = 2131165184;
}
