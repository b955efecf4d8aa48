/*
 * Immutable integer rectangle with value equality, used for the viewport, size and crop rectangles
 * that TextureRenderer works with.
 */
package app.media7;

import app.imageload.FieldPrinter;

import app.util3.AppUtils;

import Hashing.ListAppender;

/**
 * The constructor takes x, y, width and height, in the order its callers give them.
 */
public final class Rect2 {
   public final int y;
   public final int width;
   public final int height;
   public final int x;

   public Rect2(int x, int y, int width, int height) {
      this.y = y;
      this.width = width;
      this.height = height;
      this.x = x;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Rect2) {
            Rect2 rect = (Rect2)other;
            if (this.y == rect.y && this.width == rect.width && this.height == rect.height && this.x == rect.x) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Combines fields in declaration order y, width, height, x; new Rect2(1, 2, 3, 4) gives
      // ((2*31+3)*31+4)*31+1 = 62590.
      return ((this.y * 31 + this.width) * 31 + this.height) * 31 + this.x;
   }

   @Override
   public String toString() {
      // Prints x first though it is declared last, after a prefix passed through
      // AppUtils.unscramble.
      StringBuilder builder = new StringBuilder();
      builder.append(AppUtils.unscramble("PRxt=cnie(ot"));
      FieldPrinter.appendIntAndText(builder, this.x, ", y=");
      FieldPrinter.appendIntAndText(builder, this.y, ", w=");
      FieldPrinter.appendIntAndText(builder, this.width, ", h=");
      return ListAppender.join(builder, this.height, ")");
   }
}
