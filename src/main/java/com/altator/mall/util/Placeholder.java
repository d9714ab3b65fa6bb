/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.altator.mall.util;

class Placeholder {
}
