package Game;

import Game.Dialog.Win;

import com.badlogic.gdx.scenes.scene2d.Stage;

public class Coords {
    static int[][] coord= new int[51][51];
    public static boolean blueWin,redWin;
    /**
     * Also clears both win flags, so a reset game does not report the previous winner.
     */
    public static void resetCoords(){
        for(int x=0;x<51;x++){
            for(int y=0;y<51;y++){
                coord[x][y]=0;
                redWin=false;
                blueWin=false;
            }
        }
    }

    static int at(int x,int y){
        return x>=0 && y>=0 && x<coord.length && y<coord[x].length ? coord[x][y] : 0;
    }

    /**
     * Length of the line of (x, y)'s colour through (x, y) along (dx, dy), counting both ways, so
     * a block that fills a gap in the line counts the whole line.
     */
    static int line(int x,int y,int dx,int dy){
        int colour=coord[x][y], n=1;
        for(int i=1;at(x+i*dx,y+i*dy)==colour;i++) n++;
        for(int i=1;at(x-i*dx,y-i*dy)==colour;i++) n++;
        return n;
    }

    /**
     * Checks five in a row through (x, y): the whole line on each of the four axes, then the runs
     * of four more that end at this cell, which those lines already hold. Cells beyond the edges of
     * the 51x51 grid read as empty.
     */
    public static void DetectWinner(int x,int y, Stage stage){

        // Red cells are stored as 3 and blue as 2 by touch.block; 0 means empty.
        if(coord[x][y]==3) {
            if (line(x, y, 1, 0) >= 5) {
                redWin=true;
            }
            if((at(x - 1, y) == 3)&& (at(x - 2, y) == 3)&&(at(x - 3, y) == 3) &&( at(x - 4, y) == 3)){
               redWin = true;
            }if(line(x, y, 0, 1) >= 5){
               redWin = true;
            }
            if((at(x, y -1) == 3)  && at(x, y - 2) == 3&&(at(x, y - 3) == 3)&&(at(x, y - 4) == 3)){
               redWin = true;
            }
            if(line(x, y, 1, 1) >= 5){
               redWin = true;
            }
            if((at(x -1, y-1) == 3) && at(x - 2, y-2) == 3&&(at(x - 3, y-3) == 3)&&(at(x - 4, y-4) == 3)){
               redWin = true;
            }
            if(line(x, y, -1, 1) >= 5){
               redWin = true;
            }
            if((at(x +1, y-1) == 3) && at(x + 2, y-2) == 3&&(at(x + 3, y-3) == 3)&&(at(x + 4, y-4) == 3)){
               redWin = true;
            }
        }
        if(coord[x][y]==2) {
            if (line(x, y, 1, 0) >= 5) {
                blueWin=true;
            }
            if((at(x - 1, y) == 2)&& (at(x - 2, y) == 2)&&(at(x - 3, y) == 2) &&( at(x - 4, y) == 2)){
                blueWin = true;
            }if(line(x, y, 0, 1) >= 5){
                blueWin = true;
            }
            if((at(x, y -1) == 2)  && at(x, y - 2) == 2&&(at(x, y - 3) == 2)&&(at(x, y - 4) == 2)){
                blueWin = true;
            }
            if(line(x, y, 1, 1) >= 5){
                blueWin = true;
            }
            if((at(x -1, y-1) == 2) && at(x - 2, y-2) == 2&&(at(x - 3, y-3) == 2)&&(at(x - 4, y-4) == 2)){
                blueWin = true;
            }
            if(line(x, y, -1, 1) >= 5){
                blueWin = true;
            }
            if((at(x +1, y-1) == 2) && at(x + 2, y-2) == 2&&(at(x + 3, y-3) == 2)&&(at(x + 4, y-4) == 2)){
                blueWin = true;
            }
        }
        // Both flags may be set in one call only if a flag survived from earlier; each set flag
        // opens the win dialog again.
        if(blueWin) {
            Win.showDialog(stage);
            Win.dialog.setVisible(true);
            Win.updateWinner();
        }
        if(redWin) {
            Win.showDialog(stage);
            Win.dialog.setVisible(true);
            Win.updateWinner();
        }
    }

}
