package Game;

import Game.Dialog.Win;

import com.badlogic.gdx.scenes.scene2d.Stage;

public class Coords {
    static int[][] coord= new int[50][50];
    public static boolean blueWin,redWin;
    /**
     * Also clears both win flags, so a reset game does not report the previous winner.
     */
    public static void resetCoords(){
        for(int x=0;x<50;x++){
            for(int y=0;y<50;y++){
                coord[x][y]=0;
                redWin=false;
                blueWin=false;
            }
        }
    }

    /**
     * Checks five in a row from (x, y) in each of eight directions, only counting runs that start
     * at this cell. Offsets reach 4 cells away, so a move within 4 of any edge of the 50x50 grid
     * throws ArrayIndexOutOfBoundsException.
     */
    public static void DetectWinner(int x,int y, Stage stage){

        // Red cells are stored as 3 and blue as 2 by touch.block; 0 means empty.
        if(coord[x][y]==3) {
            if ((coord[x + 1][y] == 3&& coord[x + 2][y] == 3) && (coord[x + 3][y] == 3 && coord[x + 4][y] == 3)) {
                redWin=true;
            }
            if((coord[x - 1][y] == 3)&& (coord[x - 2][y] == 3)&&(coord[x - 3][y] == 3) &&( coord[x - 4][y] == 3)){
               redWin = true;
            }if((coord[x][y +1] == 3)&& (coord[x][y + 2] == 3)&&(coord[x][y + 3] == 3) &&( coord[x][y + 4] == 3)){
               redWin = true;
            }
            if((coord[x][y -1] == 3)  && coord[x][y - 2] == 3&&(coord[x][y - 3] == 3)&&(coord[x][y - 4] == 3)){
               redWin = true;
            }
            if((coord[x +1][y+1] == 3)  && coord[x + 2][y+2] == 3&&(coord[x + 3][y+3] == 3)&&(coord[x + 4][y+4] == 3)){
               redWin = true;
            }
            if((coord[x -1][y-1] == 3) && coord[x - 2][y-2] == 3&&(coord[x - 3][y-3] == 3)&&(coord[x - 4][y-4] == 3)){
               redWin = true;
            }
            if((coord[x -1][y+1] == 3) && coord[x - 2][y+2] == 3&&(coord[x - 3][y+3] == 3)&&(coord[x - 4][y+4] == 3)){
               redWin = true;
            }
            if((coord[x +1][y-1] == 3) && coord[x + 2][y-2] == 3&&(coord[x + 3][y-3] == 3)&&(coord[x + 4][y-4] == 3)){
               redWin = true;
            }
        }
        if(coord[x][y]==2) {
            if ((coord[x + 1][y] == 2&& coord[x + 2][y] == 2) && (coord[x + 3][y] == 2 && coord[x + 4][y] == 2)) {
                blueWin=true;
            }
            if((coord[x - 1][y] == 2)&& (coord[x - 2][y] == 2)&&(coord[x - 3][y] == 2) &&( coord[x - 4][y] == 2)){
                blueWin = true;
            }if((coord[x][y +1] == 2)&& (coord[x][y + 2] == 2)&&(coord[x][y + 3] == 2) &&( coord[x][y + 4] == 2)){
                blueWin = true;
            }
            if((coord[x][y -1] == 2)  && coord[x][y - 2] == 2&&(coord[x][y - 3] == 2)&&(coord[x][y - 4] == 2)){
                blueWin = true;
            }
            if((coord[x +1][y+1] == 2)  && coord[x + 2][y+2] == 2&&(coord[x + 3][y+3] == 2)&&(coord[x + 4][y+4] == 2)){
                blueWin = true;
            }
            if((coord[x -1][y-1] == 2) && coord[x - 2][y-2] == 2&&(coord[x - 3][y-3] == 2)&&(coord[x - 4][y-4] == 2)){
                blueWin = true;
            }
            if((coord[x -1][y+1] == 2) && coord[x - 2][y+2] == 2&&(coord[x - 3][y+3] == 2)&&(coord[x - 4][y+4] == 2)){
                blueWin = true;
            }
            if((coord[x +1][y-1] == 2) && coord[x + 2][y-2] == 2&&(coord[x + 3][y-3] == 2)&&(coord[x + 4][y-4] == 2)){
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
