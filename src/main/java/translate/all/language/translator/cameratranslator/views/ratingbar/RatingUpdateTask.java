/*
 * Runnable that the rating bars post so that one star view is updated a little later. The star
 * whose index equals the rounded-up rating gets a partial fill from the rating's fraction, and
 * every other star is filled completely.
 */
package translate.all.language.translator.cameratranslator.views.ratingbar;

public final class RatingUpdateTask implements Runnable {
    public final int mode;
    public final int index;
    public final double target;
    public final PartialView view;
    public final float rating;

   public RatingUpdateTask(int index, double target, PartialView view, float rating, int mode) {
      this.mode = mode;
      this.index = index;
      this.target = target;
      this.view = view;
      this.rating = rating;
   }

   @Override
   public final void run() {
       // Both branches run the same steps, so mode does not change the result.
       switch (this.mode){
           case 0:
               // For example, rating 3.4 gives target 4. Star 4 gets foreground level 4000 and
               // background level 6000, while stars 1 to 3 are full.
               if ((double) this.index == this.target) {
                   this.view.setPartialFill(this.rating);
               } else {
                   this.view.foregroundImage.setImageLevel(10000);
                   this.view.backgroundImage.setImageLevel(0);
               }
               break;

           default:
               if ((double) this.index == this.target) {
                   this.view.setPartialFill(this.rating);
               } else {
                   this.view.foregroundImage.setImageLevel(10000);
                   this.view.backgroundImage.setImageLevel(0);
               }
               break;
       }
   }
}
