package alnera.ru.ctv.Functionaly.Interfaces;

/**
 * Result of sending a problem report; called on the network thread.
 */
public interface SendProblemTVInterface {
    void onSuccess();

    void onError();
}
