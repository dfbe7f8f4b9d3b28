/*
 * Names a card's brand by matching it against each CardBrand regex in enum order, returning null
 * if none matches, and checks the final digit against a check code built from the other digits.
 */
package br.com.lorvidor.lorvidor.utils;

import unnamed.CardBrand;

public class CreditCardUtils {

    public static String checkCardFlag(String cardNumber) {
        for (CardBrand cardBrand : CardBrand.values()) {
            if (cardNumber.matches(cardBrand.pattern)) {
                return cardBrand.toString();
            }
        }
        return null;
    }

    public static Boolean isValid(String cardNumber) {

        if (checkCardFlag(cardNumber) == null) {
            return false;
        }

        String checkDigit = cardNumber.substring(cardNumber.length() - 1, cardNumber.length());
        String number = cardNumber.substring(0, cardNumber.length() - 1);
        int nDigits = number.length();
        int nSum = 0;

        for (int i = 0; i < nDigits; i++)
        {
            int d = Character.getNumericValue(number.codePointAt(i));

            // Digits at even positions are doubled
            if (i % 2 == 0)
                d = d * 2;

            // Adding the tens and the units sums the digits of a doubled value, so a 7 doubled to
            // 14 counts as 5.
            nSum += d / 10;
            nSum += d % 10;
        }

        // For 4111111111111111 the first fifteen digits sum to 29 (one 8, seven 2s and seven 1s),
        // so the code is 10 - 9 = 1 and it matches the last digit.
        Integer checkCode = (((nSum % 10) <= 0) ? 0 : (10 - (nSum % 10)));
        return checkDigit.equals(checkCode.toString());
    }

}
